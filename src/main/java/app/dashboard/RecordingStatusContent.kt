/*
 * Renders the in-progress recording panel as a title row with a timer, a hint line and a row of
 * three dots. The pause flag changes the title and hint copy and turns off the dot highlight.
 * elapsedSeconds feeds the timer, and accentColor tints the timer and the dots. Only audioLevel is
 * a State, so reading it inside the dot loop recomposes this content as the level changes.
 */
package app.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Status label, elapsed time, hint copy, and activity dots. */
internal class RecordingStatusContent(
    private val isPaused: Boolean,
    private val elapsedSeconds: Int,
    private val accentColor: Color,
    private val audioLevel: State<Float>,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 9.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                val statusText = if (isPaused) "Recording paused" else "Recording"
                Text(
                    text = statusText,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleSmall,
                )
                // Splits whole seconds into minutes and seconds. For example, 125 becomes 2 and 5
                // and is shown as 2:05, because seconds are zero-padded to two digits and minutes
                // are not.
                val minutes = elapsedSeconds / 60
                val seconds = elapsedSeconds % 60
                Text(
                    text = String.format("%d:%02d", minutes, seconds),
                    color = accentColor,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
            val hintText = if (isPaused) {
                "Tap Resume to keep going \u2014 nothing is lost."
            } else {
                "Say the item, the amount, even a tag. Tap Finish and we'll write it out."
            }
            Text(
                text = hintText,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The level is truncated to an integer and compared with the dot index. So 0.0 to
                // 0.99 lights the first dot, 1.7 lights the second, and 3.0 or more lights none.
                repeat(3) { index ->
                    // One dot is highlighted while recording; none while paused.
                    val isActive = !isPaused && audioLevel.value.toInt() == index
                    // Active dots are larger and nearly opaque, while inactive ones are smaller
                    // and faint, so at most one dot stands out.
                    Box(
                        modifier = Modifier
                            .size(if (isActive) 8.dp else 6.dp)
                            .clip(CircleShape)
                            .background(accentColor.copy(alpha = if (isActive) 0.85f else 0.25f)),
                    )
                }
            }
        }
    }
}

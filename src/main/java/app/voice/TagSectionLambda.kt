/*
 * Draws one of two unrelated pieces of UI from a single holder whose number, first and second
 * fields mean different things per variant. In variant 0, number is the tag's index, first must be
 * a PendingTag and second a VoiceEntryViewModel, and every button passes that index and item to a
 * view-model method. In any other variant, first and second must be Strings, number is a drawable
 * resource id, and the scope passed in must be a BoxWithConstraintsScope. A value of the wrong
 * type fails with a ClassCastException at its cast.
 */
package app.voice

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.borderColor
import app.theme.surfaceColor
import app.theme.textMutedColor
import app.theme.textPrimaryColor
import app.theme.textSecondaryColor
import app.ui.common.DecisionButton

/**
 * Variant 0: one tag row with name, reason and the decision buttons (Use existing / Create new / Skip).
 * Any other variant: a header row with title and subtitle next to an illustration card whose width
 * depends on the available width.
 */
internal class TagSectionLambda(
    @JvmField val number: Int,
    @JvmField val variant: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) {
    /**
     * Variant 0 ignores scope and emits its Text, Row and TextButton directly into the caller's
     * layout, so how they stack depends on the enclosing composable.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (variant) {
            0 -> {
                val item = first as PendingTag
                Text(item.resolvedTag.name, style = MaterialTheme.typography.titleMedium)
                val tag = item.resolvedTag
                val reason = tag.reason
                if (reason != null) {
                    Text(reason, color = textMutedColor(), style = MaterialTheme.typography.bodySmall)
                }
                val index = number
                // The index, item and viewModel locals are captured by the click lambdas below, so
                // each button acts on the tag it was drawn for.
                val viewModel = second as VoiceEntryViewModel
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The "Use …" button appears only when the resolved tag has an existing match.
                    // In that case it and "Create new" each take weight 1f and share the row;
                    // otherwise "Create new" is the only weighted child.
                    val existingMatch = tag.existingMatch
                    if (existingMatch != null) {
                        DecisionButton(
                            "Use " + existingMatch.name,
                            false,
                            { viewModel.useExistingTag(index, item, existingMatch) },
                            Modifier.weight(1f),
                        )
                    }
                    DecisionButton(
                        "Create new",
                        false,
                        { viewModel.createNewTag(index, item) },
                        Modifier.weight(1f),
                    )
                }
                // Skip is a text button outside the Row, so it is laid out by the caller after the
                // decision buttons.
                TextButton(onClick = { viewModel.skipTag(index, item) }) {
                    Text("Skip")
                }
            }
            else -> {
                // For example, a maxWidth of 320 dp is under the 340 dp threshold, so the card is
                // 100 dp wide; at 360 dp it is 120 dp. The height stays 92 dp in both cases.
                val maxWidth = (scope as BoxWithConstraintsScope).maxWidth
                val compact = maxWidth < 340.dp
                val width = if (compact) 100.dp else 120.dp
                Row(verticalAlignment = Alignment.Bottom) {
                    // The text column takes weight 1f, so it gets whatever width the card leaves.
                    // Alignment.Bottom aligns the column's bottom edge with the card's.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        Text(
                            first as String,
                            color = textPrimaryColor(),
                            style = MaterialTheme.typography.displayMedium,
                        )
                        Text(
                            second as String,
                            color = textSecondaryColor(),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    Surface(
                        modifier = Modifier.size(width, 92.dp),
                        shape = RoundedCornerShape(12.dp),
                        color = surfaceColor(),
                        tonalElevation = 0.dp,
                        shadowElevation = 2.dp,
                        border = BorderStroke(1.dp, borderColor()),
                    ) {
                        // number is passed to painterResource as a drawable id, and the image
                        // fills the card. With a null content description it is treated as
                        // decorative.
                        Image(
                            painterResource(number),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                }
            }
        }
    }
}

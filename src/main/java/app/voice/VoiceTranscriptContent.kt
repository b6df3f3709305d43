/*
 * Shows what the speech input heard: a heading, the transcript capped at two lines, and a
 * confidence row with a check icon, the percentage and a gradient bar. The bar is a rounded track
 * that fills the row's leftover width, with an inner fill sized by barWidth as a fraction of that
 * track.
 */
package app.voice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.packedColor
import app.theme.ThemeColors as ColorScheme
import com.galvivik.app.R

@Composable
private fun VoiceTranscriptContent(
    transcript: AnnotatedString,
    confidencePercent: Int,
    colors: AppColors,
    barWidth: Double,
) {
    Column(
        modifier = Modifier.padding(horizontal = 13.dp, vertical = 11.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text("What RAAS heard", color = ColorScheme.textPrimary(), style = MaterialTheme.typography.titleSmall)
        // The transcript is an AnnotatedString, so its styling spans are kept; text past two lines
        // is ellipsized.
        Text(
            transcript,
            color = ColorScheme.textPrimary(),
            style = MaterialTheme.typography.bodyLarge.copy(fontSize = 16.sp, fontWeight = FontWeight.Medium, lineHeight = 21.sp),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(9.dp),
        ) {
            // packedColor converts the AppColors entries to Compose colors, both for this tint and
            // for the gradient below.
            Icon(
                painterResource(R.drawable.ic_check_circle),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = packedColor(colors.primary),
            )
            // confidencePercent is printed as given with no clamping; for example, 87 shows "87%
            // confident".
            Text("$confidencePercent% confident", color = ColorScheme.textPrimary(), style = MaterialTheme.typography.labelLarge)
            // weight(1f) gives the track whatever width the icon and text leave, and the 999.dp
            // corner radius rounds its ends into a pill at any size.
            Box(
                modifier = Modifier.weight(1f).height(6.dp).clip(RoundedCornerShape(999.dp)).background(ColorScheme.dividerColor()),
            ) {
                // barWidth is a fraction of the track, not a dp width: 0.6 fills 60% of it, and
                // the primary-to-secondary-to-tertiary gradient spans only the filled part.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(barWidth.toFloat())
                        .background(Brush.horizontalGradient(listOf(colors.primary, colors.secondary, colors.tertiary).map(::packedColor))),
                )
            }
        }
    }
}

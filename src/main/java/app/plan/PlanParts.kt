/*
 * Two small plan-screen pieces: a gradient "FREE PLAN" badge and a labelled bar showing the day's
 * AI usage from AiLimitInfo. Both take their main colours from the caller and use the theme
 * helpers only for text, muted and track colours.
 */
package app.plan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.dividerColor
import app.theme.mutedColor
import app.theme.textColor
import app.zendavel.AiLimitInfo

/** The free plan's pill in the card header, filled with a gradient of the two accents. */
@Composable
fun PlanBadge(accentColor: Color, secondaryColor: Color) {
    // A 999dp corner radius is larger than the label's height, so both ends round fully into a
    // pill. The gradient runs left to right from accentColor to secondaryColor.
    Text(
        "FREE PLAN",
        Modifier
            .background(Brush.horizontalGradient(listOf(accentColor, secondaryColor)), RoundedCornerShape(999.dp))
            .padding(horizontal = 12.dp, vertical = 5.dp),
        color = Color.White,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelSmall,
    )
}

/** Today's AI actions: used of the daily limit, and a bar filled to that share in [color]. */
@Composable
fun CreditsBar(credits: AiLimitInfo, color: Color) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // The label sits on the left and the count, such as "3 of 10", on the right.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text("AI actions today", color = mutedColor(), style = MaterialTheme.typography.bodySmall)
            Text(
                "${credits.used} of ${credits.dailyLimit}",
                color = textColor(),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // Float division followed by a clamp: 3 of 10 fills 0.3 of the bar, and 12 of 10 is held
        // at a full bar.
        LinearProgressIndicator(
            progress = { (credits.used.toFloat() / credits.dailyLimit).coerceIn(0f, 1f) },
            modifier = Modifier.fillMaxWidth().height(8.dp).clip(RoundedCornerShape(4.dp)),
            color = color,
            trackColor = dividerColor(),
        )
    }
}

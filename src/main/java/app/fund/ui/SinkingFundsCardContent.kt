/*
 * Lays out the sinking-funds summary card: a header row with a gradient icon tile, a label and
 * title, and a chevron. Below it comes either a hint text or a progress summary, depending on
 * showHint. In the summary branch, gapWidth sets how much of the bar is filled, and overviewState
 * supplies the earmarked total and active fund count. showDivider adds a bordered pill that gets
 * the same overview state.
 */
package app.fund.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.zendavel.Money
import app.expense.ui.LabelText
import app.theme.IconOnGradient
import app.theme.accent
import app.theme.textMuted
import app.theme.textPrimary
import app.theme.textSecondary
import app.ui.icons.sinkingFundsIcon
import com.galvivik.app.domain.model.FundOverview

@Composable
fun SinkingFundsCardContent(
    showHint: Boolean,
    startColor: Color,
    showDivider: Boolean,
    endColor: Color,
    gapWidth: Float,
    overviewState: MutableState<FundOverview>
) {
    Column(modifier = Modifier.padding(15.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A 44dp rounded tile with a startColor-to-endColor gradient, the same gradient used
            // for the filled bar below.
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .background(
                        Brush.linearGradient(listOf(startColor, endColor)),
                        RoundedCornerShape(14.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    sinkingFundsIcon,
                    contentDescription = null,
                    modifier = Modifier.size(23.dp),
                    tint = IconOnGradient
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives this column the width left after the tile, the 12dp spacer and the
            // 20dp chevron, so the chevron sits at the right edge.
            Column(modifier = Modifier.weight(1f)) {
                LabelText("SINKING FUNDS", startColor)
                Text(
                    "Future Funds",
                    color = textPrimary,
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
            Icon(
                Icons.Rounded.ChevronRight,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = textMuted
            )
        }
        // The gap below the header is 8dp before the hint and 12dp before the progress summary.
        Spacer(modifier = Modifier.height(if (showHint) 8.dp else 12.dp))
        if (showHint) {
            Text(
                "Set money aside for what's coming \u2014 a yearly bill, new tyres, Eid \u2014 so the big payment never stings.",
                color = textSecondary,
                style = MaterialTheme.typography.bodySmall.copy(
                    fontSize = 12.sp,
                    lineHeight = 17.sp
                )
            )
        } else {
            // Progress track with the filled gradient portion on top
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .background(startColor.copy(alpha = 0.14f), RoundedCornerShape(999.dp))
            ) {
                // fillMaxWidth takes a fraction of the track's width, so gapWidth 0.4 fills 40
                // percent and the tinted track shows through the rest. A 999dp corner radius is
                // larger than half the 8dp height, so both bars get fully rounded ends.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(gapWidth)
                        .height(8.dp)
                        .background(
                            Brush.linearGradient(listOf(startColor, endColor)),
                            RoundedCornerShape(999.dp)
                        )
                )
            }
            Spacer(modifier = Modifier.height(9.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) with one line and ellipsis makes a long formatted amount truncate
                // instead of pushing the fund count off the row.
                Text(
                    Money.format(overviewState.value.totalEarmarked) + " earmarked",
                    modifier = Modifier.weight(1f),
                    color = textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium.copy(
                        fontSize = 12.5.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                // Pluralises by count: 1 gives "1 fund", while 0 or 3 give "0 funds" or "3 funds".
                Text(
                    "${overviewState.value.activeCount} fund" +
                        (if (overviewState.value.activeCount == 1) "" else "s"),
                    color = textSecondary,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall.copy(fontSize = 11.sp)
                )
            }
            // This sits inside the summary branch, so when showHint is true the pill never
            // appears, whatever showDivider is.
            if (showDivider) {
                Spacer(modifier = Modifier.height(8.dp))
                // The surface is the accent colour at 14% alpha with a 1dp border at 30% alpha.
                // SinkingFundsPill draws inside it from the same overview state.
                Surface(
                    shape = RoundedCornerShape(999.dp),
                    color = accent.copy(alpha = 0.14f),
                    border = BorderStroke(1.dp, accent.copy(alpha = 0.3f))
                ) {
                    SinkingFundsPill(overviewState)
                }
            }
        }
    }
}

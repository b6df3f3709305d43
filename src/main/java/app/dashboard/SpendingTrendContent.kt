/*
 * Renders the spending-trend card: a title row with a period selector, an 82dp chart canvas, a
 * divider and a row of three totals. expandedState is shared by the selector row, which opens the
 * dropdown, by its dismiss handler, which closes it, and by the menu items it is handed to. Chart
 * drawing is delegated to a TrendChartDrawer kept across recompositions, and the totals and period
 * label are read from trendState.
 */
package app.dashboard

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.format.formatAmount
import app.theme.AppColors
import app.theme.bodyTextColor
import app.theme.cardColor
import app.theme.dividerColor
import app.theme.primaryTextColor
import app.theme.secondaryTextColor
import app.ui.components.TrendStat
import app.ui.components.TrendStatDivider
import app.ui.icons.changePeriodIcon

/**
 * dailySpending, anchorTime, periodStart, periodEnd and budget feed only the chart drawer; content
 * and onClick are only forwarded to the period menu items; summary provides the Target color and
 * also goes to the drawer.
 */
class SpendingTrendContent(
    val periodStart: Long,
    val budget: Double,
    val summary: AppColors,
    val periodEnd: Long,
    val dailySpending: ArrayList<Any?>,
    val anchorTime: Long,
    val trendState: HomeUiState,
    val expandedState: MutableState<Boolean>,
    val context: Context,
    val content: (Any?, Any?) -> Unit,
    val onClick: (Any?) -> Unit
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 9.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The title takes weight 1f, so it fills the spare width and pushes the selector to
            // the row's end.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "Spending trend",
                    modifier = Modifier.weight(1f),
                    color = primaryTextColor(),
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 22.sp
                    )
                )
                // Wrapping the selector and the menu in one Box anchors the dropdown to the
                // selector's position.
                Box {
                    // Tapping anywhere on the label or the icon opens the menu; closing is left to
                    // dismissal or the menu items.
                    Row(
                        modifier = Modifier.clickable { expandedState.value = true },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // One line with ellipsis keeps a long period label from wrapping and
                        // growing the header.
                        Text(
                            text = trendState.trendLabel,
                            color = secondaryTextColor(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Medium)
                        )
                        Spacer(modifier = Modifier.width(3.dp))
                        Icon(
                            imageVector = changePeriodIcon(),
                            contentDescription = "Change trend period",
                            modifier = Modifier.size(17.dp),
                            tint = secondaryTextColor()
                        )
                    }
                    // Menu visibility depends only on expandedState; an outside tap or back press
                    // sets it to false.
                    DropdownMenu(
                        expanded = expandedState.value,
                        onDismissRequest = {
                            expandedState.value = false
                        },
                        shape = RoundedCornerShape(14.dp),
                        containerColor = cardColor()
                    ) {
                        // The items receive expandedState together with both callbacks and the
                        // context.
                        TrendPeriodMenuItems(trendState, context, content, onClick, expandedState)
                    }
                }
            }
            // The chart drawer is rebuilt only when one of its inputs changes.
            val chartDrawer = remember(periodStart, budget, summary, periodEnd, dailySpending, anchorTime, trendState) {
                // remember compares its keys with equals; if the same dailySpending list is
                // changed in place, the stored key equals itself and the old drawer is kept, so a
                // new list is needed to redraw.
                TrendChartDrawer(dailySpending, anchorTime, periodStart, budget, summary, periodEnd, trendState)
            }
            // Fixed 82dp height; the drawer runs as the Canvas onDraw lambda over the full width.
            Canvas(
                modifier = Modifier.fillMaxWidth().height(82.dp),
                onDraw = chartDrawer
            )
            // A 1dp full-width box in the divider color separates the chart from the totals.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(dividerColor())
            )
            // Each stat gets weight 1f, so the three split the row into equal thirds around the
            // two dividers.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TrendStat("Spent", formatAmount(trendState.spent), bodyTextColor(), Modifier.weight(1f))
                TrendStatDivider()
                TrendStat("Peak", formatAmount(trendState.peak), bodyTextColor(), Modifier.weight(1f))
                TrendStatDivider()
                // Target uses the palette accent instead of the body text color, setting it apart
                // from Spent and Peak.
                TrendStat("Target", formatAmount(trendState.target), summary.accent, Modifier.weight(1f))
            }
        }
    }
}

/*
 * Lays out a fund overview: a progress ring beside the collected total and target bar, two rows of
 * labelled amounts with a progress bar between them, and an optional monthly history chart.
 * Progress, remaining and the colors come from the caller and are only displayed here.
 */
package app.fund.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors as ColorScheme
import app.zendavel.Money
import com.galvivik.app.domain.model.FundOverview

@Composable
fun ColumnScope.FundOverviewCard(
    fund: FundOverview,
    monthlyHistory: List<Double>,
    progress: Float,
    collectedColor: Color,
    barColor: Color,
    remaining: Double,
    remainingColor: Color
) {
    // hero — progress ring beside the collected total
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The ring is drawn at 74 dp with a 7 dp argument, and its label shows the same progress
        // value.
        FundViews.progressRing(progress, collectedColor, Modifier.size(74.dp), 7.dp) { ProgressRingLabel(progress) }
        Spacer(Modifier.width(14.dp))
        // Weight 1f gives the text column whatever width is left after the ring and spacer, and
        // the ellipsis keeps a long total on one line.
        Column(Modifier.weight(1f)) {
            Text("Collected so far", color = ColorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium.copy(fontSize = 11.sp))
            Text(Money.formatCurrency(fund.totalEarmarked), color = ColorScheme.onSurface,
                overflow = TextOverflow.Ellipsis, maxLines = 1,
                style = MaterialTheme.typography.headlineMedium.copy(fontSize = 24.sp, fontWeight = FontWeight.Bold))
            // The target line appears only for a positive total target, so a target of zero shows
            // just the collected amount.
            if (fund.totalTarget > 0) Text("of ${Money.formatCurrency(fund.totalTarget)} target",
                color = ColorScheme.outline, maxLines = 1,
                style = MaterialTheme.typography.labelSmall.copy(fontSize = 11.sp))
            Spacer(Modifier.height(6.dp))
            FundViews.fundTargetBar(fund, barColor)
        }
    }

    // Each of the three values has weight 1f, so the row is split into equal thirds.
    Row(Modifier.fillMaxWidth()) { // Target | Collected | Remaining
        FundViews.labeledValue("Target", Money.formatCurrency(fund.totalTarget), ColorScheme.onSurface, Modifier.weight(1f))
        FundViews.labeledValue("Collected", Money.formatCurrency(fund.totalEarmarked), collectedColor, Modifier.weight(1f))
        FundViews.labeledValue("Remaining", Money.formatCurrency(remaining), remainingColor, Modifier.weight(1f))
    }
    // The bar compares the available amount against the total earmarked.
    FundViews.fundProgressBar(fund.available, fund.totalEarmarked)

    Row(Modifier.fillMaxWidth()) { // Available | Needed by now | Per month
        FundViews.labeledValue("Available", Money.formatCurrency(fund.available), ColorScheme.semantic.success, Modifier.weight(1f))
        FundViews.labeledValue("Needed by now", Money.formatCurrency(fund.totalExpectedByNow), ColorScheme.onSurface, Modifier.weight(1f))
        FundViews.labeledValue("Per month", Money.formatCurrency(fund.totalMonthly), remainingColor, Modifier.weight(1f))
    }

    // history chart only when at least two months have a non-zero amount
    if (monthlyHistory.count { it != 0.0 } >= 2) {
        Column {
            // The size in the label counts every month, zeros included: for six months of history
            // with two non-zero amounts the chart shows and reads LAST 6 MONTHS, while a history
            // with one non-zero month shows no chart at all.
            SectionLabel("SET ASIDE \u00b7 LAST ${monthlyHistory.size} MONTHS", ColorScheme.outline)
            Spacer(Modifier.height(6.dp))
            MonthlyBarChart(monthlyHistory, collectedColor)
        }
    }
}

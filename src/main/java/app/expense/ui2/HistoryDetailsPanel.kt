/*
 * Renders one Compose row of three labelled statistics in one of two layouts, fixed by which
 * constructor built the instance. The first constructor stores an entry count, a HistorySummary
 * and an average; the second stores a list, a link count and a tracked amount. Invoking the
 * instance as a composable branches on variant and casts data to the type that the same
 * constructor stored.
 */
package app.expense.ui2

import S.a

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Link
import androidx.compose.material.icons.rounded.LocalOffer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.zendavel.Money
import app.tags.ui.SpacerBar
import app.tags.ui.StatRow
import app.theme.appColors
import app.theme.earnedColor
import app.theme.tagColor
import com.galvivik.app.domain.model.HistorySummary

class HistoryDetailsPanel {
    // 0: history summary row, 1: tag summary row
    @JvmField
    val variant: Int

    @JvmField
    val linkCount: Int

    // HistorySummary for variant 0, list of tags for variant 1
    @JvmField
    val data: Any

    /**
     * Formatted with Money.formatAmount in both layouts; the first constructor stores its average
     * here.
     */
    @JvmField
    val trackedAmount: Double

    constructor(entryCount: Int, summary: HistorySummary, average: Double) {
        variant = 0
        linkCount = entryCount
        data = summary
        trackedAmount = average
    }

    /**
     * Only the list's size is displayed; its elements are never read.
     */
    constructor(data: List<*>, linkCount: Int, trackedAmount: Double) {
        variant = 1
        this.data = data
        this.linkCount = linkCount
        this.trackedAmount = trackedAmount
    }

    @Composable
    operator fun invoke() {
        // Any value other than 0 takes the tag layout.
        when (variant) {
            0 -> Row(
                modifier = Modifier.padding(5.dp, 7.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weights 0.8, 1.2 and 1.2 split the row in proportion, so this stat gets 0.8/3.2,
                // a quarter of the width.
                SummaryStat(D4.b_2.C(), linkCount.toString(), "Entries", appColors().statPrimary, Modifier.weight(0.8f))
                SummaryDivider()
                // This cast holds because variant 0 is set only by the constructor that stores a
                // HistorySummary.
                SummaryStat(a.a_2.K(), Money.formatAmount((data as HistorySummary).inflow), "Earned", earnedColor(), Modifier.weight(1.2f))
                SummaryDivider()
                SummaryStat(D4.b_2.D(), Money.formatAmount(trackedAmount), "Average", appColors().statSecondary, Modifier.weight(1.2f))
            }
            else -> Row(
                modifier = Modifier.padding(14.dp, 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                StatRow(Icons.Rounded.LocalOffer, (data as List<*>).size.toString(), "tags", tagColor(), Modifier.weight(0.9f))
                SpacerBar()
                StatRow(Icons.Rounded.Link, linkCount.toString(), "linked entries", appColors().statSecondary, Modifier.weight(1.25f))
                SpacerBar()
                // Weights 0.9, 1.25 and 1.3 sum to 3.45, giving this stat about 38% of the width.
                StatRow(F2.w_2.t(), Money.formatAmount(trackedAmount), "tracked", S.B_2.a.current.a, Modifier.weight(1.3f))
            }
        }
    }
}

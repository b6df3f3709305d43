/*
 * Shows one summary section chosen by kind. Kinds 0 and 1 read a HistorySummary, 2 and 3 a
 * SavingsOverview, and 4 the insights of a HomeUiState. Any other kind shows the full HomeUiState
 * stats. The state is untyped, so each caller must pair a kind with a state of the matching type.
 */
package app.expense.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.dashboard.HomeUiState
import app.ui.components.StatsSection
import com.galvivik.app.domain.model.HistorySummary
import com.galvivik.app.domain.model.SavingsOverview

/** List item that shows one summary section; [kind] picks the section and the type held by the state. */
internal class SavingsSectionContent(
  private val summaryState: MutableState<*>,
  private val kind: Int
) {
  @Composable
  operator fun invoke(item: LazyItemScope) {
    when (kind) {
      0 -> SummaryHeader(summaryState.value as HistorySummary)
      1 -> HistorySummaryPanel(summaryState.value as HistorySummary)
      2 -> SavingsHero(summaryState.value as SavingsOverview)
      3 -> SavingsInsights(summaryState.value as SavingsOverview)
      4 -> InsightsSection((summaryState.value as HomeUiState).insights)
      else -> StatsSection(summaryState.value as HomeUiState)
    }
  }
}

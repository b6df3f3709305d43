/*
 * Draws one entry of the dashboard's lazy list from the current HomeUiState and passes each card's
 * user actions back to HomeViewModel as method references.
 */
package app.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.components.BudgetProgressCard
import app.ui.components.SpendingTrendCard
import app.ui.components.WelcomeCard

// Body of one dashboard list item; index picks which card is shown.
@Composable
fun LazyItemScope.DashboardItemContent(
    viewModel: HomeViewModel,
    state: State<HomeUiState>,
    index: Int,
): Unit =
    when (index) {
        // Index 0 shows period selection; because state.value is read here during composition, a
        // new period from the view model redraws this card.
        0 -> {
            WelcomeCard(
                selectedPeriod = state.value.selectedPeriod,
                periodLabel = state.value.periodLabel,
                canNavigateForward = state.value.canNavigateForward,
                onSelectPeriod = viewModel::selectDashboardPeriod,
                onNavigatePeriod = viewModel::navigateDashboardPeriod,
            )
        }
        // The budget card gets the whole state snapshot, not selected fields.
        1 -> {
            BudgetProgressCard(
                state = state.value,
                onOpenBudgetDialog = viewModel::openBudgetDialog,
            )
        }
        else -> {
            // Every other index, including negatives and anything above 2, lands here, so extra
            // list items would repeat the trend card.
            SpendingTrendCard(
                state = state.value,
                onTrendPeriodSelected = viewModel::selectTrendPeriod,
                onCustomRangeApplied = viewModel::selectCustomTrendRange,
            )
        }
    }

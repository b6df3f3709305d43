package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.dashboard.BudgetPeriod
import app.dashboard.HomeUiState
import app.dashboard.TrendPeriod

object UiComponents {

    @JvmStatic
    fun BudgetAmountCard(text: String, onTextChange: (String) -> Any?, onSubmit: () -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { app.ui.components.BudgetAmountCard(text, { onTextChange(it) }, { onSubmit() }) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    @JvmStatic
    fun GreetingHeader(state: HomeUiState, onOpenProfile: () -> Any?, onOpenSettings: () -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { app.ui.components.GreetingHeader(state, { onOpenProfile() }, { onOpenSettings() }) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    @JvmStatic
    fun SpendingTrendCard(state: HomeUiState, onTrendPeriodSelected: (TrendPeriod) -> Any?, onCustomRangeApplied: (Long, Long) -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            app.ui.components.SpendingTrendCard(state, { onTrendPeriodSelected(it) }, { from, to -> onCustomRangeApplied(from, to) })
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    @JvmStatic
    fun StatsSection(state: HomeUiState, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { app.ui.components.StatsSection(state) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    @JvmStatic
    fun WelcomeCard(selectedPeriod: BudgetPeriod, periodLabel: String, canNavigateForward: Boolean, onSelectPeriod: (BudgetPeriod) -> Any?, onNavigatePeriod: (Int) -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            app.ui.components.WelcomeCard(selectedPeriod, periodLabel, canNavigateForward, { onSelectPeriod(it) }, { onNavigatePeriod(it) })
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

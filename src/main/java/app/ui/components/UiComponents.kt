package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.dashboard.BudgetPeriod
import app.dashboard.HomeUiState
import app.dashboard.TrendPeriod
import app.fund.ui.FundsViewModel
import app.fund.ui.fundColors
import app.fund.ui.guessFundIcon
import app.ui.common.ActionItem
import com.galvivik.app.domain.model.FundCalculator

object UiComponents {
    /**
     * Carries out a confirmed fund command: create a fund, set aside for or withdraw from the
     * fund it names, or split the amount across the active funds; onDone runs once it is done.
     */
    suspend fun handleFundAction(viewModel: FundsViewModel, command: ActionItem, onDone: () -> Unit) {
        val amount = command.amount ?: command.targetAmount
        when (command.intent) {
            "CREATE_FUND" -> {
                val name = command.name
                val target = command.targetAmount ?: amount
                if (name.isNullOrBlank() || target == null || target <= 0.0) {
                    viewModel.overview.showError(null, command.userMessage ?: "Say a name and an amount for the fund.")
                    return
                }
                viewModel.createFund(
                    name, target, command.suggestedColor ?: fundColors.first(), command.suggestedIcon ?: guessFundIcon(name),
                    FundCalculator.addMonths(System.currentTimeMillis(), command.dueInMonths ?: command.recurrenceMonths ?: 12),
                    command.recurrenceMonths, null, onDone,
                )
            }
            "CONTRIBUTE", "WITHDRAW" -> {
                val fund = viewModel.findFundByName(command.fundName ?: command.name)
                if (fund == null || amount == null || amount <= 0.0) {
                    viewModel.overview.showError(null, command.userMessage ?: "Which fund do you mean?")
                    return
                }
                if (command.intent == "CONTRIBUTE") viewModel.setAside(fund.id, amount, "", onDone)
                else viewModel.withdraw(fund.id, amount, null, false, onDone)
            }
            "DISTRIBUTE" -> {
                if (amount == null || amount <= 0.0) {
                    viewModel.overview.showError(null, command.userMessage ?: "Say how much to set aside.")
                    return
                }
                viewModel.splitAmount(amount, "") { onDone() }
            }
            else -> viewModel.overview.showError(null, command.userMessage ?: "Could not understand that. Try again.")
        }
    }

    @JvmStatic
    fun BudgetAmountCard(text: String, onTextChange: (String) -> Any?, onSubmit: () -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { app.ui.components.BudgetAmountCard(text, { onTextChange(it) }, { onSubmit() }) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun GreetingHeader(state: HomeUiState, onOpenProfile: () -> Any?, onOpenSettings: () -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { app.ui.components.GreetingHeader(state, { onOpenProfile() }, { onOpenSettings() }) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun SpendingTrendCard(state: HomeUiState, onTrendPeriodSelected: (TrendPeriod) -> Any?, onCustomRangeApplied: (Long, Long) -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            app.ui.components.SpendingTrendCard(state, { onTrendPeriodSelected(it) }, { from, to -> onCustomRangeApplied(from, to) })
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun StatsSection(state: HomeUiState, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { app.ui.components.StatsSection(state) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun WelcomeCard(selectedPeriod: BudgetPeriod, periodLabel: String, canNavigateForward: Boolean, onSelectPeriod: (BudgetPeriod) -> Any?, onNavigatePeriod: (Int) -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            app.ui.components.WelcomeCard(selectedPeriod, periodLabel, canNavigateForward, { onSelectPeriod(it) }, { onNavigatePeriod(it) })
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

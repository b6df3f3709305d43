/*
 * Groups the parts of the fund command sheet with thin entry points for the home-screen cards.
 * handleFundAction turns a confirmed ActionItem into one FundsViewModel call, chosen by its intent
 * string, or shows an error through the view model's overview. The composables draw the reading
 * state, the confirmation card, the text entry, the divider with the backend's message, and the
 * switch to typing. Each function that takes a Composer and an int runs a composable lambda
 * directly with that composer, so it renders the package-level composable of the same name inside
 * the caller's composition.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import app.zendavel.Money
import com.galvivik.app.domain.model.Fund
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
        // The amount falls back to the target amount, so a command that carries only targetAmount
        // still has an amount for every intent; for example, amount null and targetAmount 200.0
        // give 200.0.
        val amount = command.amount ?: command.targetAmount
        when (command.intent) {
            "CREATE_FUND" -> {
                val name = command.name
                // The target prefers targetAmount and only then amount, so with amount 50.0 and
                // targetAmount 500.0 the fund is created with 500.0.
                val target = command.targetAmount ?: amount
                // A blank or missing name, or a missing, zero or negative target, shows the
                // command's own userMessage or else the default text, and returns without calling
                // onDone, which is only ever handed on to a view model call.
                if (name.isNullOrBlank() || target == null || target <= 0.0) {
                    viewModel.overview.showError(null, command.userMessage ?: "Say a name and an amount for the fund.")
                    return
                }
                // The colour falls back to the first of fundColors and the icon to a guess from
                // the name; the due date is now plus dueInMonths, else recurrenceMonths, else 12,
                // so a command with neither is due a year from now.
                viewModel.createFund(
                    name, target, command.suggestedColor ?: fundColors.first(), command.suggestedIcon ?: guessFundIcon(name),
                    FundCalculator.addMonths(System.currentTimeMillis(), command.dueInMonths ?: command.recurrenceMonths ?: 12),
                    command.recurrenceMonths, null, onDone,
                )
            }
            "CONTRIBUTE", "WITHDRAW" -> {
                // The fund is looked up by fundName, else by name; a missing fund and a missing or
                // non-positive amount both show the same "Which fund" text when the command has no
                // userMessage.
                val fund = viewModel.findFundByName(command.fundName ?: command.name)
                if (fund == null || amount == null || amount <= 0.0) {
                    viewModel.overview.showError(null, command.userMessage ?: "Which fund do you mean?")
                    return
                }
                // Contributions pass an empty note; withdrawals pass null and false for their
                // remaining arguments.
                if (command.intent == "CONTRIBUTE") viewModel.setAside(fund.id, amount, "", onDone)
                else viewModel.withdraw(fund.id, amount, null, false, onDone)
            }
            "DISTRIBUTE" -> {
                if (amount == null || amount <= 0.0) {
                    viewModel.overview.showError(null, command.userMessage ?: "Say how much to set aside.")
                    return
                }
                // Only the amount is checked here; how it is divided among the funds is left to
                // splitAmount.
                viewModel.splitAmount(amount, "") { onDone() }
            }
            else -> viewModel.overview.showError(null, command.userMessage ?: "Could not understand that. Try again.")
        }
    }

    /** The Tell sheet while a command is being read. */
    @Composable
    fun UnderstandingText() {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
            Text("Understanding…", color = ThemeColors.onSurfaceVariant(), style = MaterialTheme.typography.bodyMedium)
        }
    }

    /** The command understood, to confirm: its question, and the figures of the fund it names (from [items], the funds). */
    @Composable
    fun ActivityItem(command: ActionItem, items: List<*>) {
        // Entries of items that are not Fund are skipped; the name match ignores case and takes
        // the first hit, so of two funds whose names differ only in case the earlier one is shown,
        // and with no match only the question is drawn.
        val fund = items.filterIsInstance<Fund>().firstOrNull { it.name.equals(command.fundName ?: command.name, ignoreCase = true) }
        Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp), color = ThemeColors.primary().copy(alpha = .08f)) {
            Column(Modifier.padding(14.dp)) {
                // This falls back to the raw intent string when the command has no userMessage.
                Text(command.userMessage ?: command.intent, color = ThemeColors.onSurface(), style = MaterialTheme.typography.bodyLarge)
                if (fund != null) {
                    Text(
                        "${Money.formatCurrency(fund.balance)} of ${Money.formatCurrency(fund.targetAmount)} in ${fund.name}",
                        color = ThemeColors.onSurfaceVariant(), style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }

    /** The typed command. */
    @Composable
    fun TextChip(text: String, onValueChange: (String) -> Unit) {
        OutlinedTextField(text, onValueChange, Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp))
    }

    /** The rule under the entry; below it what the backend said of a command it could not read ([command], when there is one). */
    @Composable
    fun ContentDivider(command: ActionItem?) {
        Spacer(Modifier.height(14.dp))
        HorizontalDivider(color = ThemeColors.divider())
        // Nothing is drawn below the rule when command is null or has no userMessage; the 14 dp
        // gap above the rule is always drawn.
        val message = command?.userMessage
        if (message != null) {
            Spacer(Modifier.height(10.dp))
            Text(message, color = ThemeColors.onSurfaceVariant(), style = MaterialTheme.typography.bodySmall)
        }
    }

    /** A tappable line that switches the Tell sheet from the voice prompt to typing; its wording can't be told: "Type it instead". */
    @Composable
    fun TappableSurface(onClick: () -> Unit) {
        Surface(onClick = onClick, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), color = ThemeColors.surface()) {
            Text("Type it instead", Modifier.padding(12.dp), color = ThemeColors.primary(), style = MaterialTheme.typography.labelLarge)
        }
    }

    /** A label and its amount on one row, the colour packed, in the form with its composer (DialogDispatch). */
    @JvmStatic
    fun LabeledAmountRow(label: String, value: String, color: Long, modifier: Modifier, composer: Composer, changed: Int) {
        // The lambda captures every argument, so running it draws the row with the caller's
        // values.
        val content: @Composable () -> Unit = {
            Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(label, Modifier.weight(1f), color = ThemeColors.onSurfaceVariant(), style = MaterialTheme.typography.bodyMedium)
                // color holds a Color's packed value bits and is rebuilt through toULong, so a
                // caller holding a Color passes its value as a Long; an ARGB int widened to Long
                // does not give the same colour.
                Text(value, color = Color(color.toULong()), style = MaterialTheme.typography.bodyMedium)
            }
        }
        // The composable lambda is called as a function of a Composer and an int, with 0 for the
        // int, so it composes into the composer it was given.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun BudgetAmountCard(text: String, onTextChange: (String) -> Any?, onSubmit: () -> Any?, composer: Composer, changed: Int) {
        // Same pattern as LabeledAmountRow: the callbacks are forwarded inside new lambdas, and
        // the lambda is composed with the given composer.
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
        // The range callback receives from and to unchanged and in that order.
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

/*
 * Dispatches one generic callback, (Any?) -> Any, to one of many UI event handlers chosen by kind.
 * Each branch casts receiver to a specific view model and casts p1 to the argument that branch
 * expects. It then updates that view model's state, or launches suspend work in the view model's
 * viewModelScope. One class can therefore stand in for many separate lambdas over history filters,
 * savings range, voice-entry fields, dashboard budget, period and trend, and settings inputs. The
 * caller must pair each kind with a receiver and argument of the matching types, otherwise the
 * casts throw ClassCastException when the callback runs.
 */
package app.expense.ui2

import app.voice.AddExpenseUiState
import app.voice.VoiceEntryViewModel
import app.dashboard.DashboardViewModel
import app.dashboard.TrendPeriod
import app.dashboard.TrendSelection
import app.dashboard.BudgetPeriod
import app.settings.SettingsViewModel
import app.ui.IconResources
import app.ui.UiHelpers
import app.ui.common.StringUtils
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.SavingsRange
import com.galvivik.app.domain.model.Tag
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Calendar

class FunctionAdapter(val kind: Int, val receiver: Any?) : (Any?) -> Any {
    /**
     * Every branch ends by returning Unit. The Any return type exists only to satisfy the function
     * type.
     */
    override operator fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> (receiver as HistoryViewModel).setSearchQuery(p1 as String)
            // MutableStateFlow.update retries its copy against the latest value, so a filter
            // change made at the same time is not overwritten.
            1 -> (receiver as HistoryViewModel).filterState.update { it.copy(dateRange = p1 as PeriodFilter) }
            2 -> (receiver as HistoryViewModel).filterState.update { it.copy(paymentMethod = p1 as String?) }
            3 -> (receiver as HistoryViewModel).filterState.update { it.copy(flow = p1 as FlowFilter) }

            // Picks a custom start day normalised to the start of that day. If the existing
            // customTo ends before the chosen day, it is pushed to the end of that day, so the
            // range then covers that single day.
            4 -> (receiver as HistoryViewModel).filterState.update {
                val start = UiHelpers.startOfDayMillis((p1 as Number).toLong())
                val end = maxOf(it.customTo, UiHelpers.endOfDayMillis(start))
                it.copy(dateRange = PeriodFilter.CUSTOM, customFrom = start, customTo = end)
            }

            // Mirrors the start-day handler. The start is pulled back to the start of the chosen
            // end day whenever the existing customFrom lies after it.
            5 -> (receiver as HistoryViewModel).filterState.update {
                val end = UiHelpers.endOfDayMillis((p1 as Number).toLong())
                val start = minOf(it.customFrom, UiHelpers.startOfDayMillis(end))
                it.copy(dateRange = PeriodFilter.CUSTOM, customFrom = start, customTo = end)
            }

            6 -> (receiver as HistoryViewModel).selectedCategory.value = p1 as String
            7 -> (receiver as SavingsViewModel).selectedRange.value = p1 as SavingsRange
            8 -> (receiver as VoiceEntryViewModel).setInputMode(p1 as AddExpenseUiState)
            9 -> (receiver as VoiceEntryViewModel).loadExpenseForEdit(p1 as Expense)
            10 -> (receiver as VoiceEntryViewModel).loadExpenseForEdit(p1 as Expense)
            11 -> (receiver as VoiceEntryViewModel).updateAmount(p1 as String)
            12 -> (receiver as VoiceEntryViewModel).updatePaymentMethod(p1 as String)
            13 -> (receiver as VoiceEntryViewModel).updateTitle(p1 as String)
            14 -> (receiver as VoiceEntryViewModel).updatePaymentMethod(p1 as String)
            15 -> {
                // Tags are matched by id, not by equality. Selecting a tag whose id is already
                // present removes it, and otherwise the tag is appended at the end.
                val state = (receiver as VoiceEntryViewModel).mutableState
                val tag = p1 as Tag
                val tags = state.value.manualSelectedTags
                // Toggle the tag in the manual selection.
                state.value = state.value.copy(
                    manualSelectedTags = if (tags.any { it.id == tag.id }) tags.filter { it.id != tag.id } else tags + tag,
                )
            }

            16 -> (receiver as VoiceEntryViewModel).updateNote(p1 as String)
            17 -> {
                val viewModel = receiver as DashboardViewModel
                val value = (p1 as Number).toDouble()
                // Zero and negative budgets are ignored. Only a positive value starts the save
                // coroutine.
                if (!(value <= 0.0)) {
                    viewModel.viewModelScope.launch {
                        viewModel.saveMonthlyBudget(value)
                    }
                }
            }

            18 -> {
                val viewModel = receiver as DashboardViewModel
                val name = p1 as String
                // With no trip suggestion nothing happens. A blank or whitespace-only name falls
                // back to the suggested name. A blank userId exits before isLoading is set, so the
                // loading flag is raised only when createTrip is launched.
                val suggestion = viewModel.stateFlow.value.tripSuggestion ?: return Unit
                val tripName = name.trim().ifBlank { suggestion.suggestedName }
                if (viewModel.userId.isBlank()) return Unit
                viewModel.stateFlow.update { it.copy(isLoading = true) }
                viewModel.viewModelScope.launch {
                    viewModel.createTrip(tripName, suggestion)
                }
            }

            19 -> {
                val viewModel = receiver as DashboardViewModel
                val expense = p1 as Expense
                viewModel.viewModelScope.launch {
                    viewModel.removeExpenseTag(expense)
                }
            }

            // Changes only the period and keeps the current anchor.
            20 -> (receiver as DashboardViewModel).periodState.update { it.copy(period = p1 as BudgetPeriod) }
            21 -> {
                val viewModel = receiver as DashboardViewModel
                // direction is how many periods to step, and its sign sets the direction; zero
                // does nothing. For example, MONTHLY with direction -1 moves the anchor back one
                // month. The move is kept only if the range built for the new anchor starts at or
                // before now, so stepping into a period that has not started is refused.
                val direction = (p1 as Number).toInt()
                if (direction != 0) {
                    val current = viewModel.periodState.value
                    val calendar = Calendar.getInstance().apply { timeInMillis = current.anchor }
                    when (current.period) {
                        BudgetPeriod.WEEKLY -> calendar.add(Calendar.WEEK_OF_YEAR, direction)
                        BudgetPeriod.MONTHLY -> calendar.add(Calendar.MONTH, direction)
                        BudgetPeriod.YEARLY -> calendar.add(Calendar.YEAR, direction)
                    }
                    val newAnchor = calendar.timeInMillis
                    val range = IconResources.dateRangeForPreset(current.copy(anchor = newAnchor))
                    val now = System.currentTimeMillis()
                    // Only move to periods that have already started.
                    if (range.fromMillis <= now) {
                        viewModel.periodState.value = current.copy(anchor = newAnchor)
                    }
                }
            }

            22 -> {
                val viewModel = receiver as DashboardViewModel
                val period = p1 as TrendPeriod
                // CUSTOM is ignored here. Any other period replaces the whole selection with a
                // fresh TrendSelection for that period.
                if (period != TrendPeriod.CUSTOM) {
                    viewModel.trendSelection.value = TrendSelection(period = period)
                }
            }

            23 -> {
                val viewModel = receiver as SettingsViewModel
                val value = p1 as String
                // Names longer than 80 characters are dropped rather than cut short, so the field
                // keeps its previous value. The dirty flag compares against the saved userName, so
                // typing the original name back clears it.
                if (value.length <= 80) {
                    viewModel.uiState.update {
                        it.copy(
                            editedUserName = value,
                            isProfileNameDirty = value != it.userName,
                        )
                    }
                }
            }

            24 -> {
                val value = p1 as String
                val uiState = (receiver as SettingsViewModel).uiState
                // The budget text is stored after passing through StringUtils.trim, not exactly as
                // typed. The income handler below does the same.
                uiState.value = uiState.value.copy(budgetInput = StringUtils.trim(value))
            }

            25 -> {
                val value = p1 as String
                val uiState = (receiver as SettingsViewModel).uiState
                uiState.value = uiState.value.copy(incomeInput = StringUtils.trim(value))
            }

            26 -> (receiver as SettingsViewModel).uiState.update { it.copy(byokProviderName = p1 as String) }
            // Changing the base URL or the model clears byokTestResult, so an earlier test result
            // no longer shows for changed settings. A provider-name change leaves the result in
            // place.
            27 -> (receiver as SettingsViewModel).uiState.update { it.copy(byokBaseUrl = p1 as String, byokTestResult = null) }
            // Any kind not matched by these branches, including 29, larger values and negatives,
            // falls to the else branch, which passes p1 to updateByokKey.
            28 -> (receiver as SettingsViewModel).uiState.update { it.copy(byokModel = p1 as String, byokTestResult = null) }
            else -> (receiver as SettingsViewModel).updateByokKey(p1 as String)
        }
        return Unit
    }
}

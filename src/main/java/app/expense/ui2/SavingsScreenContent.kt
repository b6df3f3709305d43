/*
 * Fills a lazy list with the savings screen's items in a fixed order, each under a string key. The
 * order is a header, a hero, a future-funds card and one income item. These are followed either by
 * insights, a range selector, a label and one row per period, or by an empty state. Which branches
 * run depends on overviewState at the moment invoke is called.
 */
package app.expense.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.expense.ui2.savingsPeriodKey as NavigationLambda
import com.galvivik.app.domain.model.SavingsOverview

/** Builds the savings list: header, hero, income prompt, then insights and periods or an empty state. */
internal class SavingsScreenContent(
  private val onSetIncome: () -> Unit,
  private val onManageIncome: () -> Unit,
  private val headerState: MutableState<SavingsOverview>,
  private val overviewState: MutableState<SavingsOverview>,
  private val onSeeFuture: () -> Unit,
  private val incomeEditorState: MutableState<SavingsOverview>,
  private val viewModel: SavingsViewModel,
  private val rangeState: MutableState<SavingsOverview>
) : (LazyListScope) -> Unit {
  override fun invoke(listScope: LazyListScope) {
    listScope.item(key = "savings_header") {
      // Each item object is built inside its item lambda, so it reads its state when the item
      // composes rather than when the list is built.
      HomeScreenContent(onSetIncome, onManageIncome, headerState, 6).invoke(this)
    }
    listScope.item(key = "savings_hero") {
      SavingsSectionContent(overviewState, 2).invoke(this)
    }
    listScope.item(key = "savings_future_funds") {
      SavingsExtraItemContent(0, onSeeFuture).invoke(this)
    }
    // Exactly one income item is always emitted. Kind 3 prompts for income and kind 4 manages it,
    // both drawn from the same incomeEditorState.
    if (!overviewState.value.hasIncome) {
      listScope.item(key = "savings_no_income") {
        SavingsIncomeCallback(incomeEditorState, 3).invoke(this)
      }
    } else {
      listScope.item(key = "savings_manage_income") {
        SavingsIncomeCallback(incomeEditorState, 4).invoke(this)
      }
    }
    // With no periods, only the empty-state item follows the income item, so a user without
    // periods sees five items in all.
    if (overviewState.value.periods.isNotEmpty()) {
      listScope.item(key = "savings_insights") {
        SavingsSectionContent(overviewState, 3).invoke(this)
      }
      listScope.item(key = "savings_range") {
        StaticCallback(viewModel, 5, rangeState).invoke(this)
      }
      listScope.item(key = "savings_breakdown_label", content = savingsBreakdownLabel)
      val periods = overviewState.value.periods
      // Period keys come from the key function NavigationLambda(28) returns, and lazy list keys
      // must be unique across the whole list.
      listScope.items(periods, key = NavigationLambda(28)) { period ->
        SavingsPeriodRow(period)
      }
    } else {
      listScope.item(key = "savings_empty", content = savingsEmptyContent)
    }
  }
}

/*
 * Lets callers that pass an explicit composer, changed flags and a default mask draw an expense
 * row through ExpenseItem. It also names SummaryCardMode and ExpenseState as the row's style and
 * display types.
 */
package app.expense.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.expense.ui.ExpenseItem
import app.expense.ui.ExpenseState
import app.expense.ui.SummaryCardMode
import com.galvivik.app.domain.model.Expense

/** The expense row's look (grouped into its day's card or standing alone), under the name the decompiled rows use. */
typealias ExpenseItemStyle = SummaryCardMode

/** The row's place in its day's card, under the name the decompiled rows use. */
typealias ExpenseRowDisplay = ExpenseState

/** The expense row in the form the decompiled callers use (arguments, composer, changed flags, default mask). */
object ExpenseRows {
    /**
     * One expense row: the first eight arguments are the tag list's row (ExpenseItem). The built row takes no
     * long-press, details, enabled, click or swipe arguments, so those are not handed on.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ExpenseRow(
        expense: Expense, onClick: (Expense) -> Unit, onDelete: (Expense) -> Unit, modifier: Modifier?,
        style: ExpenseItemStyle, display: ExpenseRowDisplay?, showDelete: Boolean, showDate: Boolean,
        onLongClick: ((Expense) -> Unit)?, showDetails: Boolean, enabled: Boolean, onTap: ((Expense) -> Unit)?,
        onSwipe: ((Expense) -> Unit)?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        // A null modifier becomes the plain Modifier and a null display becomes
        // ExpenseState.Single; the other six arguments reach ExpenseItem in the same order.
        val content: @Composable () -> Unit = {
            ExpenseItem(expense, onClick, onDelete, modifier ?: Modifier, style, display ?: ExpenseState.Single, showDelete, showDate)
        }
        // changed, changed1 and default are dropped; the content always gets the caller's composer
        // and 0.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

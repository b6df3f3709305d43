/*
 * Wraps fixed composable rows and labels as shared function objects that list and button builders
 * can hold and invoke with a Composer. Each instance is made once in its companion and reused, so
 * every block keeps its identity across recompositions. ItemContentLambda forwards the lazy item
 * scope and index to its row. SavingsLabelContent picks its label from a kind number.
 */
package app.expense.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The list's placeholder rows (ItemContentLambda.kt's ITEM_CONTENT and ITEM_CONTENT_ALT) as the block objects
 * ComposableLambdas and ComposableLambdasB wrap; each draws the row it holds.
 */
class ItemContentLambda private constructor(private val row: @Composable LazyItemScope.(Int) -> Unit) :
    (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The scope and index are captured, so the row is drawn in the caller's composition with
        // the values the lazy list handed in.
        val content: @Composable () -> Unit = { row(scope, index) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    companion object {
        @JvmField val ITEM_CONTENT = ItemContentLambda(app.expense.ui2.ITEM_CONTENT)
        @JvmField val ITEM_CONTENT_ALT = ItemContentLambda(app.expense.ui2.ITEM_CONTENT_ALT)
    }
}

/**
 * SavingsLabelContent.kt's labels (cancel selection, "Fill range", all categories, manage recurring income) as the
 * block objects ComposableLambdas and ComposableLambdasC wrap; a block is handed the scope it is drawn in (a button's
 * row, or null).
 */
class SavingsLabelContent private constructor(private val kind: Int) : (Any?, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val label: @Composable () -> Unit = {
            when (kind) {
                0 -> CancelSelectionIcon()
                1 -> FillRangeLabel()
                2 -> AllCategoriesIcon()
                else -> RecurringIncomeLabel()
            }
        }
        (label as (Composer, Int) -> Unit)(composer, 0)
    }

    companion object {
        @JvmField val CANCEL_ACTION = SavingsLabelContent(0)
        @JvmField val RANGE_LABEL = SavingsLabelContent(1)
        @JvmField val ALL_CATEGORIES_ITEM = SavingsLabelContent(2)
        @JvmField val MANAGE_RECURRING_ITEM = SavingsLabelContent(3)
    }
}

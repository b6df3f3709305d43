package app.expense.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.expense.ui.ExpenseState
import app.listing.ListingScreens
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.Category

object HistoryComposables {

    @JvmStatic
    fun CategoryRow(category: Category, amount: Double, selected: Boolean, onClick: () -> Any?, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { CategoryTotalRowContent(category, amount, selected, { onClick() }, modifier) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    @JvmStatic
    fun ExpenseItem(expense: Expense, state: ExpenseState, onDelete: (Expense) -> Any?, onClick: (Expense) -> Any?, onShare: (Expense) -> Any?, selectionMode: Boolean, selected: Boolean, onToggleSelect: (Expense) -> Any?, onEnterSelection: (Expense) -> Any?, composer: Composer, changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) {
        val content: @Composable () -> Unit = {
            ExpenseItem(expense, state, { onDelete(it) }, { onClick(it) }, { onShare(it) }, selectionMode, selected, { onToggleSelect(it) }, { onEnterSelection(it) })
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    @JvmStatic
    fun HistoryScreen(onHome: () -> Any?, onInsights: () -> Any?, onSettings: () -> Any?, onIncome: () -> Any?, onSavings: () -> Any?, onTags: () -> Any?, showCategories: Boolean, category: String?, flow: String?, from: Long?, to: Long?, viewModel: ExpenseOverviewViewModel?, composer: Composer, changed: Int, defaults: Int) =
        ListingScreens.FilteredListScreen(onHome, onInsights, onSettings, onIncome, onSavings, onTags, showCategories, category, flow, from, to, viewModel, composer, changed, defaults)

    @JvmStatic
    fun SwitcherPill(title: String, icon: ImageVector, enabled: Boolean, color: Long, onClick: () -> Any?, modifier: Modifier, selected: Boolean, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { SwitcherPillContent(title, icon, enabled, Color(color.toULong()), { onClick() }, modifier, selected) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

/*
 * Draws one row of a lazy list of categories at the given index, choosing the row composable by
 * variant: 0 uses the history category item and any other value uses the income source item. Both
 * branches look up the category, its total and whether it is selected in the same way, and pass a
 * remembered click callback.
 */
package app.expense.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.expense.ui.ExpenseContent
import com.galvivik.app.domain.model.Category
import com.galvivik.app.domain.model.CategoryTotal

class CategoryRowContent(
    private val categories: List<Category>,
    private val totalsById: Map<String, CategoryTotal>,
    private val selectedCategoryId: String?,
    private val onCategoryClick: (String) -> Unit,
    private val variant: Int
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The row is drawn in a composable block handed this composer (a FunctionN's invoke is not composable).
        val content: @Composable () -> Unit = {
        when (variant) {
            0 -> {
                // The index must be within categories, or the list lookup throws.
                val category = categories[index]
                val total = totalsById[category.id]
                // A category with no entry in totalsById shows 0.0.
                val totalAmount = total?.total ?: 0.0
                val isSelected = selectedCategoryId == category.id
                // Keyed on the click lambda and the category, so the callback object is rebuilt
                // only when either of them changes, not on every recomposition.
                val handler = remember(onCategoryClick, category) {
                    CategoryIdCallback(onCategoryClick, category, 0)
                }
                HistoryComposables.CategoryTotalItem(category, totalAmount, isSelected, handler, composer, 0)
            }
            else -> {
                val category = categories[index]
                val total = totalsById[category.id]
                val totalAmount = total?.total ?: 0.0
                val isSelected = selectedCategoryId == category.id
                val handler = remember(onCategoryClick, category) {
                    CategoryIdCallback(onCategoryClick, category, 1)
                }
                ExpenseContent.IncomeSourceTotalItem(category, totalAmount, isSelected, handler, composer, 0)
            }
        }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

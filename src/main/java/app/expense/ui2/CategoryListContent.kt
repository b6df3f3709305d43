/*
 * Adds a category list to a LazyColumn: one aggregate item first, then one row per category, keyed
 * by its id so rows keep their identity when the list changes.
 */
package app.expense.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.galvivik.app.domain.model.Category
import com.galvivik.app.domain.model.CategoryTotal

fun LazyListScope.CategoryListContent(
    kind: Int,
    categories: List<Category>,
    totals: List<CategoryTotal>,
    selectedKey: String?,
    onSelect: (String?) -> Unit,
    totalsByCategory: Map<String, Double>,
) {
    // The two branches differ only in the aggregate item key and the kind passed down: 0 for
    // expenses and 1 for any other value.
    when (kind) {
        0 -> {
            item("all_categories") { CategoryTotalsItem(0, totals, selectedKey, onSelect) }
            items(categories, key = { it.id }) { CategoryRowContent(0, categories, totalsByCategory, selectedKey, onSelect, it) }
        }
        else -> {
            item("all_sources") { CategoryTotalsItem(1, totals, selectedKey, onSelect) }
            items(categories, key = { it.id }) { CategoryRowContent(1, categories, totalsByCategory, selectedKey, onSelect, it) }
        }
    }
}

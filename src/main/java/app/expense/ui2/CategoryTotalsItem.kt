/*
 * Renders the aggregate entry: it sums every category total and counts as selected when no
 * category key is selected; tapping it clears the selection by passing null.
 */
package app.expense.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.galvivik.app.domain.model.CategoryTotal
import app.expense.ui.ExpenseContent

@Composable
internal fun LazyItemScope.CategoryTotalsItem(kind: Int, totals: List<CategoryTotal>, selectedKey: String?, onSelect: (String?) -> Unit) {
    val total = totals.sumOf { it.total }
    val selected = selectedKey == null
    if (kind == 0) AllCategoriesRow(null, total, selected) { onSelect(null) }
    else ExpenseContent.ActionButton(null, total, selected) { onSelect(null) }
}

/*
 * Adapts the category totals list and the figures row to the signatures their callers use.
 * SummaryItemCallback turns a map of totals into CategoryListContent's list and per-id amounts.
 * The row extension rebuilds CategoryTotal objects from plain amounts before it draws the row at
 * the category's index. AllCategoriesRow wraps detail-row kind 0 in a clickable box, and the stat
 * helpers forward to HistoryStats with their arguments reordered.
 */
package app.expense.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme.AppColors
import com.galvivik.app.domain.model.Category
import com.galvivik.app.domain.model.CategoryTotal
import history.HistoryStats

// The pieces the category totals (SummarySectionContent, CategoryListContent, CategoryRowContent, CategoryTotalsItem)
// and the figures row (HistoryDetailsPanel) name.

/**
 * The totals list's content: CategoryListContent of [sectionType] over [rows]. A tap on the "all" row hands on null
 * (no category); [onCategoryClick] takes it, as SummarySectionContent's callers pass a callback that clears on null.
 */
class SummaryItemCallback(
    private val rows: List<Category>,
    @Suppress("UNUSED_PARAMETER") categories: List<Category>,
    private val selectedCategoryId: String?,
    private val onCategoryClick: (String) -> Unit,
    private val totalsById: Map<String, CategoryTotal>,
    private val sectionType: Int,
) : (LazyListScope) -> Unit {
    /**
     * The click callback is cast to take a nullable id, so the all row can pass null. Totals are
     * passed both as a list and as an id-to-amount map, both in the map's iteration order.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) = scope.CategoryListContent(
        sectionType, rows, totalsById.values.toList(), selectedCategoryId, onCategoryClick as (String?) -> Unit,
        totalsById.mapValues { it.value.total },
    )
}

/** One category's row in the form CategoryListContent calls it: CategoryRowContent's row of [category]. */
@Composable
fun LazyItemScope.CategoryRowContent(
    kind: Int, categories: List<Category>, totalsByCategory: Map<String, Double>, selectedKey: String?, onSelect: (String?) -> Unit,
    category: Category,
) = CategoryRowContent(categories, totalsByCategory.mapValues { CategoryTotal(it.key, it.value) }, selectedKey, onSelect, kind)
    .invoke(this, categories.indexOf(category), currentComposer, 0)

/** The "All categories" row: the sum of all totals, selected while no category is; a tap clears the category. */
@Composable
internal fun AllCategoriesRow(category: Category?, total: Double, selected: Boolean, onClick: () -> Unit) =
    androidx.compose.foundation.layout.Box(Modifier.clickable(onClick = onClick)) { CategoryDetailRow(0, category, total, selected) }

/** One figure of the history's figures row: HistoryStats' stat cell. */
@Composable
internal fun SummaryStat(icon: ImageVector, value: String, label: String, color: Color, modifier: Modifier) =
    HistoryStats.StatItem(color, modifier, value, label, icon)

/** The thin line between two figures: HistoryStats' divider. */
@Composable
internal fun SummaryDivider() = HistoryStats.StatDivider()

/** The figures' colours, as the history's stats row (DashboardComposables, AppColors.extendedColors) colours entries and average. */
internal val AppColors.statPrimary: Color get() = Color(blue.toULong())
/**
 * Like statPrimary, this reads a packed Long from AppColors as a raw Color value, not as an ARGB
 * Int.
 */
internal val AppColors.statSecondary: Color get() = Color(textMuted.toULong())

/*
 * Draws a summary section that is at most rowHeight dp tall: a title and a period subtitle that
 * both switch on sectionType, then an item list spaced 6dp apart. The list's content comes from a
 * remembered summary callback built from the rows, categories, selection, click lambda and totals.
 * The section is drawn unless the low two bits of changed equal 2 and the composer is skipping.
 */
package app.expense.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import app.expense.ui.ExpenseContent
import app.theme.ThemeColors
import com.galvivik.app.domain.model.CategoryTotal
import com.galvivik.app.domain.model.Category

class SummarySectionContent(
    private val rowHeight: Float,
    private val periodLabel: String,
    private val categories: List<Category>,
    private val selectedCategoryId: String?,
    private val onCategoryClick: (String) -> Unit,
    private val rows: List<Category>,
    private val totalsById: Map<String, CategoryTotal>,
    private val sectionType: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The section is drawn in a composable block handed this composer (a FunctionN's invoke is not composable).
        val content: @Composable () -> Unit = {
        if ((changed and 3) != 2 || composer.skipping.not()) {
            // With a rowHeight of 180, the section grows to at most 180dp, however many rows the
            // list holds.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = rowHeight.dp)
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only 0 selects the category wording; every other sectionType uses the income
                // source wording.
                val label = if (sectionType == 0) "Categories" else "Income Sources"
                Text(
                    text = label,
                    color = ThemeColors.textPrimary(),
                    style = MaterialTheme.typography.headlineSmall
                )
                // For a periodLabel of "this month", section 0 reads "Cumulative totals for this
                // month" and all other sections read "Totals for this month".
                val subtitle = if (sectionType == 0) "Cumulative totals for $periodLabel" else "Totals for $periodLabel"
                Text(
                    text = subtitle,
                    color = ThemeColors.textSecondary(),
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(modifier = Modifier.height(10.dp))
                // sectionType is not a key, so if only sectionType changes, the remembered
                // callback keeps the section type it captured first.
                val handler = remember(categories, selectedCategoryId, onCategoryClick, rows, totalsById) {
                    SummaryItemCallback(rows, categories, selectedCategoryId, onCategoryClick, totalsById, sectionType)
                }
                // Unlike the full-screen expense list, this list gets no list state and no content
                // padding, and its rows are spaced 6dp apart.
                ExpenseContent.ItemList(
                    Modifier.fillMaxWidth(),
                    null,
                    null,
                    false,
                    Arrangement.spacedBy(6.dp),
                    null,
                    null,
                    false,
                    handler,
                    composer,
                    24582,
                    238
                )
            }
        }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/*
 * Renders a small "Applied filters" heading over a row of chips, one for each filter that differs
 * from its default. A period other than this month, a set category, a set payment method and a
 * sort order other than newest first each add a chip. Tapping a chip runs the matching callback
 * given to the constructor. The class only reads the filters it was built with.
 */
package app.expense.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvivik.app.domain.model.PaymentMethod
import com.galvivik.app.domain.model.categoryById

class AppliedFiltersContent(
    private val filters: HistoryFilters,
    private val periodText: () -> Unit,
    private val sortText: () -> Unit,
    private val sourceText: () -> Unit,
    private val paymentText: () -> Unit
) {

    /**
     * This is an extension on AnimatedVisibilityScope, so it can only be called where such a
     * receiver is in scope.
     */
    @Composable
    fun AnimatedVisibilityScope.AppliedFilters() {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Applied filters",
                style = MaterialTheme.typography.labelSmall.copy(
                    fontSize = 9.sp,
                    fontWeight = V0.z_2.B,
                    lineHeight = 11.sp
                ),
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // Chips scroll sideways instead of wrapping. For example, if only a category is set,
            // the row holds one Source chip. With every filter at its default, the row is empty
            // but the heading still shows.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // THIS_MONTH is the default period, so it gets no chip.
                if (filters.dateRange != PeriodFilter.THIS_MONTH) {
                    FilterChip(
                        label = "Period: ${filters.getDateRangeLabel()}",
                        onCycle = periodText
                    )
                }
                // The category is stored as an id and turned into a display name through
                // categoryById. Its chip is labelled Source, and a tap goes to sourceText.
                filters.category?.let { cat ->
                    FilterChip(
                        label =  "Source: ${categoryById(cat).displayName}",
                        onCycle = sourceText
                    )
                }
                // The payment method is kept as a raw value and mapped to its label through
                // PaymentMethod.fromValue.
                filters.paymentMethod?.let { pm ->
                    FilterChip(
                        label = "Payment: ${PaymentMethod.fromValue(pm).label}",
                        onCycle = paymentText
                    )
                }
                // NEWEST_FIRST is the default order and stays hidden.
                if (filters.sortOrder != SortOrder.NEWEST_FIRST) {
                    FilterChip(
                        label = "Sort: ${filters.sortOrder.label}",
                        onCycle = sortText
                    )
                }
            }
        }
    }

}

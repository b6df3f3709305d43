/*
 * Shows an "Applied filters" caption above one horizontally scrolling row of chips, one chip for
 * each filter in HistoryFilters that differs from its default. Each chip's label shows the current
 * value, and tapping it calls the callback for that filter so the caller can reopen the matching
 * picker.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvivik.app.domain.model.PaymentMethod
import com.galvivik.app.domain.model.categoryById
import app.theme.labelColor

@Composable
fun AnimatedVisibilityScope.AppliedFiltersContent2(
    filters: HistoryFilters,
    onPeriodClick: () -> Unit,
    onSortClick: () -> Unit,
    onCategoryClick: () -> Unit,
    onPaymentClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            "Applied filters",
            color = labelColor(),
            style = MaterialTheme.typography.labelSmall.copy(
                fontSize = 9.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 11.sp,
            ),
        )
        // The row scrolls sideways, so any number of chips fits on one line. If every filter is at
        // its default, the caption still shows above an empty row.
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // A chip appears only when its value differs from the default: flow is not THIS_MONTH,
            // category or payment method is set, or sort is not NEWEST. For example, with only a
            // category set, just the category chip appears.
            if (filters.flow != HistoryFlow.THIS_MONTH) {
                FilterChip(
                    label = "Period: ${getDateRangeLabel(filters)}",
                    onClick = onPeriodClick,
                )
            }
            // The null checks guard the lookups, so categoryById and PaymentMethod.fromValue are
            // only called with a value present.
            if (filters.category != null) {
                FilterChip(
                    label = "Category: ${categoryById(filters.category).displayName}",
                    onClick = onCategoryClick,
                )
            }
            if (filters.paymentMethod != null) {
                FilterChip(
                    label = "Payment: ${PaymentMethod.fromValue(filters.paymentMethod).label}",
                    onClick = onPaymentClick,
                )
            }
            if (filters.sortOrder != SortOrder.NEWEST) {
                FilterChip(
                    label = "Sort: ${filters.sortOrder.label}",
                    onClick = onSortClick,
                )
            }
        }
    }
}

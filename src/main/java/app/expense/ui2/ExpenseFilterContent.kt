/*
 * Draws a stateless filter panel for expense history, with period chips, payment-method chips and
 * sort chips stacked in labeled sections. It only reads the current choices from the
 * HistoryFilters it is given and reports each chip tap or date change through a callback. So a
 * chip appears selected only after the caller updates its state and passes a new HistoryFilters
 * back in. The From and To date pickers are shown only while the period is CUSTOM.
 */
package app.expense.ui2

import app.expense.ui.DatePickerField
import com.galvivik.app.domain.model.PaymentMethod
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalDate

// ─── Reusable Expense Filter Content ──────────────────────────────────────────

@Composable
fun ExpenseFilterContent(
    filterState: HistoryFilters,
    onPeriodSelected: (PeriodFilter) -> Unit,
    onFromChanged: (LocalDate?) -> Unit,
    onToChanged: (LocalDate?) -> Unit,
    onPaymentSelected: (String?) -> Unit,
    onSortSelected: (ActionItem) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionLabel("Period")
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only these three periods are offered, in this order, whatever other entries
            // PeriodFilter may have. A weight of 1 gives each chip an equal share of the row.
            listOf(PeriodFilter.LAST_YEAR, PeriodFilter.ALL, PeriodFilter.CUSTOM).forEach { period ->
                OptionChip(
                    label = period.label,
                    selected = filterState.dateRange == period,
                    onClick = { onPeriodSelected(period) },
                    modifier = Modifier.weight(1f),
                )
            }
        }
        // Choosing another period hides these fields, but nothing here clears customFrom or
        // customTo, so the old dates come back if CUSTOM is picked again.
        if (filterState.dateRange == PeriodFilter.CUSTOM) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                DatePickerField(
                    label = "From",
                    value = filterState.customFrom,
                    onValueChange = onFromChanged,
                    modifier = Modifier.weight(1f),
                )
                DatePickerField(
                    label = "To",
                    value = filterState.customTo,
                    onValueChange = onToChanged,
                    modifier = Modifier.weight(1f),
                )
            }
        }

        SectionLabel("Payment")
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // "All" stands for a null paymentMethod, so it is selected exactly when no method
            // filter is set. Its 0.8 weight makes it a little narrower than the method chips.
            OptionChip(
                label = "All",
                selected = filterState.paymentMethod == null,
                onClick = { onPaymentSelected(null) },
                modifier = Modifier.weight(0.8f),
            )
            PaymentMethod.entries.forEach { method ->
                val displayName = when (method) {
                    // Bank transfer gets a shorter label, and every other method uses its own
                    // label.
                    PaymentMethod.BANK_TRANSFER -> "Bank"
                    else -> method.label
                }
                OptionChip(
                    label = displayName,
                    selected = filterState.paymentMethod == method.value,
                    onClick = { onPaymentSelected(method.value) },
                    modifier = Modifier.weight(1f),
                )
            }
        }

        SectionLabel("Sort")
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // One chip is made for each ActionItem entry, in declaration order, and equality with
            // sortOrder marks the active one.
            ActionItem.entries.forEach { order ->
                OptionChip(
                    label = order.label,
                    selected = filterState.sortOrder == order,
                    onClick = { onSortSelected(order) },
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

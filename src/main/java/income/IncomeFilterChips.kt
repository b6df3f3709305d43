package income

import androidx.compose.runtime.Composable
import app.expense.ui2.ActiveFilterChips
import app.expense.ui2.HistoryFilters
import app.expense.ui2.PeriodFilter

/** Income filters away from their defaults; payment method and sort order do not apply to income. */
fun hasActiveIncomeFilters(filters: HistoryFilters): Boolean =
    filters.category != null || filters.dateRange != PeriodFilter.THIS_MONTH

/** The active-filter chips of the income screen (the source chip names the income source). */
@Composable
fun IncomeActiveFilterChips(
    filters: HistoryFilters,
    onClearCategory: () -> Unit,
    onClearPeriod: () -> Unit,
    onClearPayment: () -> Unit,
    onClearSort: () -> Unit,
) = ActiveFilterChips(filters, onClearCategory, onClearPeriod, onClearPayment, onClearSort)

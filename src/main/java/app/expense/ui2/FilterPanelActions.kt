package app.expense.ui2

import kotlinx.coroutines.flow.update

/** The history list's view model under the name its filter panel and search bar take it by (ScreenLambda cases 0 and 1). */
typealias AiSettingsViewModel = ExpenseOverviewViewModel

/** The history list's view model under the name ScreenLambda cases 3 and 4 take it by (TransactionsScreen's search bar is case 4). */
typealias DateRangeRequest = ExpenseOverviewViewModel

// The filter panel's callbacks: each changes one filter; a null (a cleared chip) returns it to its default.

fun ExpenseOverviewViewModel.setQuery(query: String) = setSearchQuery(query)
fun ExpenseOverviewViewModel.setCategory(category: String?) = updateFilter(category)
fun ExpenseOverviewViewModel.setDateRange(range: HistoryDateRange?) = filter.update { it.copy(dateRange = range ?: PeriodFilter.THIS_MONTH) }
fun ExpenseOverviewViewModel.setPaymentMethod(method: String?) = filter.update { it.copy(paymentMethod = method) }
fun ExpenseOverviewViewModel.setSortOrder(order: HistorySortOrder?) = filter.update { it.copy(sortOrder = order ?: SortOrder.NEWEST_FIRST) }
fun ExpenseOverviewViewModel.setCustomFrom(day: Long?) = filter.update { it.withCustomFrom(day) }
fun ExpenseOverviewViewModel.setCustomTo(day: Long?) = filter.update { it.withCustomTo(day) }

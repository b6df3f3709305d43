/*
 * Declares the filter callbacks that the history and income screens share, plus an alias for the
 * history view model.
 */
package app.expense.ui2

/** The history list's view model under the name its filter panel and search bar take it by (ScreenLambda cases 0 and 1). */
typealias AiSettingsViewModel = ExpenseOverviewViewModel

/**
 * What ScreenLambda cases 3 and 4 take their view model as: the filter panel's and search bar's callbacks, each changing
 * one filter (a null, a cleared chip, returns it to its default). Income's HistoryViewModel (case 3) and history's
 * ExpenseOverviewViewModel (TransactionsScreen's search bar, case 4) both are one.
 */
interface DateRangeRequest {
    fun setQuery(query: String)
    fun setCategory(category: String?)
    fun setDateRange(range: HistoryDateRange?)
    fun setPaymentMethod(method: String?)
    fun setSortOrder(order: HistorySortOrder?)
    /**
     * The custom bounds are set by separate calls, so an implementation sees the range change one
     * end at a time.
     */
    fun setCustomFrom(day: Long?)
    fun setCustomTo(day: Long?)
}

package app.zendavel

/** What one run of RecurringIncomeWorker.addRecurringIncome did; BookedAmount is the one that booked an entry. */
sealed interface MonthlyIncomeResult {
    /** No signed-in user. */
    data object NoUser : MonthlyIncomeResult

    /** No monthly income is set. */
    data object NoBudget : MonthlyIncomeResult

    /** This month's income was already handled. */
    data object FundConverter : MonthlyIncomeResult

    /** An income entry for this month already existed; the month is only marked as handled. */
    data object Recorded : MonthlyIncomeResult
}

/*
 * Declares the expense store's contract. Flow-returning observers cover expense lists, pages,
 * amounts and aggregates, and suspend calls cover single reads, writes that report a Result, and
 * syncing the local queue. The aliases give the aggregate and amount result types the names this
 * interface declares them under. Callers map their own filter state onto these long positional
 * parameter lists, so argument order matters.
 */
package app.auth.repository

import androidx.paging.PagingData
import com.galvivik.app.domain.model.CategoryTotal
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.HistorySummary
import com.galvivik.app.domain.model.SpendingEntry
import kotlinx.coroutines.flow.Flow

/** The names under which the repository's results are declared. */
typealias ExpenseSummaryAggregate = HistorySummary
typealias CategoryTotalAggregate = CategoryTotal
typealias ExpenseAmountInput = SpendingEntry

/**
 * Expenses and income, stored locally and queued for sync; implemented by [ExpenseRepositoryImpl].
 * Also known as app.domain.Api.
 */
interface ExpenseRepository {
    /**
     * Aggregates over the same filters as observeFilteredExpenses, without tag or sort order.
     */
    fun observeExpenseSummary(
        userId: String, search: String?, categoryId: String?, paymentMethod: String?,
        transactionType: String?, fromDate: Long?, toDate: Long?
    ): Flow<ExpenseSummaryAggregate>
    /**
     * Takes no category filter, unlike the summary.
     */
    fun observeCategoryTotals(
        userId: String, search: String?, paymentMethod: String?,
        transactionType: String?, fromDate: Long?, toDate: Long?
    ): Flow<List<CategoryTotalAggregate>>
    /** Pages of the user's expenses matching the filters; a null filter matches everything. */
    fun observeFilteredExpenses(
        userId: String, search: String?, categoryId: String?, tagId: String?, paymentMethod: String?,
        transactionType: String?, fromDate: Long?, toDate: Long?, ascending: Boolean
    ): Flow<PagingData<Expense>>
    /** All of the user's expenses, optionally only those whose title or note contains [searchQuery]. */
    fun observeExpenses(userId: String, searchQuery: String? = null): Flow<List<Expense>>
    /**
     * Mind the argument order: range first and user last, while getActiveExpensesByDate takes the
     * user first with the same types.
     */
    fun observeExpenseAmounts(from: Long, to: Long, userId: String): Flow<List<ExpenseAmountInput>>
    /** The amounts of the user's expenses dated from [from] to [to]. */
    fun observeAmountsBetween(from: Long, to: Long, userId: String): Flow<List<Double>>
    /** The user's expenses and income not deleted, dated from [from] to [to], newest first. */
    fun getActiveExpensesByDate(userId: String, from: Long, to: Long): Flow<List<Expense>>
    suspend fun getRecentExpenses(userId: String, limit: Int): List<Expense>
    suspend fun findLatestIncome(userId: String, from: Long, to: Long): Expense?
    suspend fun hasSalaryIncome(userId: String, from: Long, to: Long): Boolean
    suspend fun addExpense(expense: Expense): Result<Expense>
    suspend fun deleteExpense(id: String): Result<Unit>
    suspend fun updateExpense(expense: Expense): Result<Expense>
    /**
     * Pushes the locally queued changes, and the Result reports the outcome of the push as a
     * whole.
     */
    suspend fun syncPendingChanges(): Result<Unit>
    /** Stores an expense the server already holds, as synced. */
    suspend fun saveExpenseLocally(expense: Expense): Result<Expense>
    /**
     * Unlike saveExpenseLocally, this hands back no expense.
     */
    suspend fun insertLocalExpense(expense: Expense): Result<Unit>
}

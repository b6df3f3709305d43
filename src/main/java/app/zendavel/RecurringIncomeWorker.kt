/*
 * Books a user's monthly income as an INCOME expense entry and keeps the income preferences in
 * step. addRecurringIncome is the once-a-month path. It needs a signed-in user and a positive
 * stored income, and it skips a month whose key matches lastIncomeMonth. It adds an entry only
 * when the repository finds no salary income within the month's bounds. The settings paths,
 * recordMonth and applyIncomeUpdate, go through upsertIncomeExpense, which edits, creates or
 * deletes the current month's entry. The confirm-month preference is set only when an entry is
 * auto-booked, and the settings paths clear it.
 */
package app.zendavel

import app.auth.repository.AuthRepository
import app.auth.repository.ExpenseRepository
import app.util.PercentFormatter
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.PaymentMethod
import com.galvivik.app.domain.model.TransactionType
import kotlinx.coroutines.flow.first
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

class RecurringIncomeWorker(
    private val expenseRepository: ExpenseRepository,
    val userPreferences: PrefsRepository,
    private val authRepository: AuthRepository
) {
    /** The monthly income as set in settings: stored, and this month's entry booked when recurring. */
    suspend fun setMonthlyIncome(amount: Double, isRecurring: Boolean) = recordMonth(amount, isRecurring)

    /** The same as [setMonthlyIncome], under the name the income setters call. */
    suspend fun setIncome(amount: Double, isRecurring: Boolean) = setMonthlyIncome(amount, isRecurring)

    /** Removes one booked income entry (the income screen's delete). */
    suspend fun deleteIncome(expenseId: String) = expenseRepository.deleteExpense(expenseId)

    /** Books a deleted income entry again (undo). */
    suspend fun restoreIncome(expense: Expense) = expenseRepository.addExpense(expense)

    /**
     * Unlike recordMonth, this changes the entry whether or not the income is recurring, but
     * stores the amount only when recurring; the confirm month is cleared either way.
     */
    suspend fun applyIncomeUpdate(amount: Double, isRecurring: Boolean) {
        upsertIncomeExpense(amount)
        if (isRecurring) {
            userPreferences.saveMonthlyIncome(amount)
        }
        userPreferences.saveIncomeConfirmMonth(null)
    }

    /**
     * The amount is always stored; only a recurring income touches this month's entry and marks
     * the month booked with the same yyyy-MM key addRecurringIncome builds.
     */
    suspend fun recordMonth(amount: Double, isRecurring: Boolean) {
        userPreferences.saveMonthlyIncome(amount)
        if (isRecurring) {
            upsertIncomeExpense(amount)
            val monthKey = monthFormat.format(System.currentTimeMillis())
            userPreferences.saveLastIncomeBookedMonth(monthKey)
            userPreferences.saveIncomeConfirmMonth(null)
        }
    }

    suspend fun addRecurringIncome(): MonthlyIncomeResult {
        // A missing or blank user id ends the call before any preference or expense is read.
        val userId = authRepository.getCurrentUserId()?.takeIf { it.isNotBlank() } ?: return MonthlyIncomeResult.NoUser
        val income = userPreferences.monthlyIncomeFlow.first()
        // Zero or a negative stored income means nothing to book.
        if (income <= 0.0) return MonthlyIncomeResult.NoBudget

        val now = System.currentTimeMillis()
        val monthKey = monthFormat.format(now)
        // Income for this month was already handled.
        if (userPreferences.lastIncomeMonth.first() == monthKey) return MonthlyIncomeResult.FundConverter

        val (monthStart, monthEnd) = monthBounds(now)
        // An income already present in the month, for example one added by hand, only marks the
        // month booked, so repeated runs add no duplicate and set no confirm month.
        val hasIncome = expenseRepository.hasSalaryIncome(userId, monthStart, monthEnd)
        if (hasIncome) {
            userPreferences.saveLastIncomeBookedMonth(monthKey)
            return MonthlyIncomeResult.Recorded
        }

        // The entry is dated at the month's start, not at the moment of booking.
        expenseRepository.addExpense(buildIncomeExpense(userId, income, monthStart))
        userPreferences.saveLastIncomeBookedMonth(monthKey)
        userPreferences.saveIncomeConfirmMonth(monthKey)
        return BookedAmount(income, monthKey)
    }

    /**
     * Without a signed-in user this returns silently, so the settings paths then change
     * preferences only.
     */
    private suspend fun upsertIncomeExpense(amount: Double) {
        val userId = authRepository.getCurrentUserId()?.takeIf { it.isNotBlank() } ?: return
        val now = System.currentTimeMillis()
        val (monthStart, monthEnd) = monthBounds(now)
        val existingIncome = expenseRepository.findLatestIncome(userId, monthStart, monthEnd)
        // An amount of zero or less deletes this month's latest income entry instead of storing a
        // zero entry.
        if (amount <= 0.0) {
            if (existingIncome != null) {
                expenseRepository.deleteExpense(existingIncome.id)
            }
            return
        }
        if (existingIncome != null) {
            // Keeps the entry's id and other fields; only the amount and updatedAt change.
            expenseRepository.updateExpense(existingIncome.copy(amount = amount, updatedAt = now))
        } else {
            expenseRepository.addExpense(buildIncomeExpense(userId, amount, monthStart))
        }
    }

    private fun monthBounds(timestamp: Long): Pair<Long, Long> = PercentFormatter.monthBounds(timestamp)

    companion object {
        // Formats in the default time zone, so the month key follows the device's local calendar.
        private val monthFormat = SimpleDateFormat("yyyy-MM", Locale.US)

        // Each call makes a new random id, so callers check for an existing entry first to avoid
        // booking the same month twice.
        private fun buildIncomeExpense(userId: String, amount: Double, timestamp: Long): Expense {
            val now = System.currentTimeMillis()
            return Expense(
                id = UUID.randomUUID().toString(),
                userId = userId,
                title = "Monthly income",
                amount = amount,
                currency = "PKR",
                categoryId = "income_salary",
                paymentMethod = PaymentMethod.BANK_TRANSFER.value,
                transactionType = TransactionType.INCOME.value,
                note = "Recurring income added automatically",
                expenseDate = timestamp,
                createdAt = now,
                updatedAt = now,
                isSynced = false
            )
        }
    }
}

/*
 * A static wrapper around ExpenseMapper.toExpense, giving the same result as
 * ExpenseDraft.toExpense().
 */
package app.auth.repository

import app.billing.task.ExpenseDraft
import com.galvivik.app.domain.model.Expense

/** The per-row step of the expense pages: a stored row with its tags becomes a domain expense. */
object SyncCoroutine {
    @JvmStatic
    fun syncDraft(draft: ExpenseDraft): Expense = ExpenseMapper.toExpense(draft)
}

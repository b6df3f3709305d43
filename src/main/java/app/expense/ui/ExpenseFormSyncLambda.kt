package app.expense.ui

import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.categoryById
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.CoroutineScope

/** Loads [expense] into the edit form, unless it is the expense already loaded. */
internal fun expenseFormSync(
    viewModel: ExpenseViewModel,
    expense: Expense,
): suspend CoroutineScope.() -> Unit = {
    if (viewModel.expense?.id != expense.id) {
        // The expense is recorded before the form is filled, so a repeat call for the same id
        // leaves any edits already in the form untouched.
        viewModel.expense = expense
        // The amount goes through its string form, so a Double such as 12.5 becomes exactly 12.5
        // rather than the binary expansion BigDecimal(Double) would give.
        val decimal = BigDecimal(expense.amount.toString())
        // Zero is rebuilt with scale 0 so it prints as "0" instead of keeping a fractional scale.
        val normalized = if (decimal.signum() == 0) {
            BigDecimal(BigInteger.ZERO, 0)
        } else {
            // Trailing zeros are removed so 12.50 shows as 12.5, and toPlainString keeps a value
            // like 1E+2 printing as 100.
            decimal.stripTrailingZeros()
        }
        viewModel.formState.value = EditExpenseUiState(
            expense.title,
            normalized.toPlainString(),
            expense.categoryId,
            categoryById(expense.categoryId).displayName,
            expense.transactionType,
            expense.paymentMethod,
            expense.expenseDate,
            expense.note ?: "",
            expense.tags,
        )
    }
}

package app.expense.ui

import app.zendavel.AppError
import com.galvivik.app.domain.model.PaymentMethod
import com.galvivik.app.domain.model.Tag
import com.galvivik.app.domain.model.TransactionType

/**
 * Form fields are kept as Strings, exactly as the user types them.
 */
data class EditExpenseUiState(
    val title: String = "",
    val amount: String = "",
    val categoryId: String = "other",
    val categoryDisplay: String = "Other",
    val transactionType: String = TransactionType.EXPENSE.value,
    val paymentMethod: String = PaymentMethod.CASH.value,
    @JvmField val expenseDate: Long = System.currentTimeMillis(),
    val note: String = "",
    val selectedTags: List<Tag> = emptyList(),
    val isSaving: Boolean = false,
    val isSaved: Boolean = false,
    val error: String? = null,
    val alert: AppError? = null,
    /** Why the entered amount or title was refused; shown beside the form. */
    val validationError: String? = null,
)

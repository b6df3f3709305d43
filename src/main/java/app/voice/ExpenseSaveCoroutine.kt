/*
 * Syncs and resolves the selected tags, formats the expense date as UTC text and sends a confirm
 * request. On success it stores the server's expense and either resets the form for another entry
 * or marks it saved. A failed response or a thrown exception returns the user to editing with an
 * error message.
 */
package app.voice

import app.auth.repository.toExpense
import com.galvivik.app.data.remote.dto.ConfirmExpenseRequest
import com.galvivik.app.data.remote.dto.TagAction
import com.galvivik.app.domain.model.TransactionType
import com.galvivik.app.domain.model.categoriesFor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Confirms the edited expense with the server, stores the returned expense locally and
 * moves the UI to the saved, reset or error state. */
internal suspend fun VoiceEntryViewModel.saveExpenseCoroutine(
    uiState: AddExpenseUiState,
    amount: Double,
    addAnother: Boolean,
) {
    try {
        tagRepository.syncTags()
        // Each selected tag is looked up for a server id after the sync, and mapNotNull drops tags
        // that have none, which the size check below detects.
        val tagActions = uiState.manualSelectedTags.mapNotNull { tag ->
            tagRepository.resolveTagId(tag.id, tag.name)
                ?.let { id -> TagAction(action = "use_existing", existingTagId = id) }
        }
        // A size mismatch means at least one tag has no id, so nothing is sent and the user stays
        // in editing rather than saving with a partial tag list.
        if (tagActions.size != uiState.manualSelectedTags.size) {
            mutableState.value = uiState.copy(
                voiceState = VoiceState.EDITING,
                error = "Selected tags need to sync before saving.",
            )
            return
        }

        val transactionType = TransactionType.fromValue(uiState.editTransactionType).value
        // Notes that are empty or only whitespace are sent as null.
        val note = uiState.editNote.takeIf { !it.isBlank() }
        // The pattern writes a literal Z, so the formatter must use UTC for that suffix to be
        // correct; for example, epoch 0 formats as 1970-01-01T00:00:00.000Z.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val dateStr = formatter.format(Date(uiState.editExpenseDate))
        val requestTagActions = attachStoredTag(tagActions)

        val req = ConfirmExpenseRequest(
            title = uiState.editTitle,
            amount = amount,
            currency = "PKR",
            categoryId = uiState.editCategoryId,
            paymentMethod = uiState.editPaymentMethod,
            transactionType = transactionType,
            note = note,
            expenseDate = dateStr,
            tagActions = requestTagActions,
        )

        val result = voiceApiService.confirmExpense(req)
        val serverExpense = result.body()?.expense
            ?.let { dto -> dto.toExpense(userId) }

        // Local storage and the pending sync run only when the body carries an expense, but a
        // successful response without one still moves the UI on below.
        if (result.isSuccessful && serverExpense != null) {
            expenseRepository.saveExpenseLocally(serverExpense)
            syncPendingExpenses()
        }

        if (result.isSuccessful) {
            if (addAnother) {
                val nextType = TransactionType.fromValue(uiState.editTransactionType)
                val defaultCategory = categoriesFor(nextType).first()
                _events.tryEmit(
                    if (nextType == TransactionType.INCOME) "Income saved. Add another."
                    else "Expense saved. Add another.",
                )
                // The form resets to the first category of the same transaction type, and
                // monthSpent comes from the current state rather than the passed snapshot.
                mutableState.value = uiState.copy(
                    voiceState = VoiceState.IDLE,
                    editTitle = "",
                    editAmount = "",
                    editCategoryId = defaultCategory.id,
                    editCategoryDisplay = defaultCategory.displayName,
                    editExpenseDate = System.currentTimeMillis(),
                    editNote = "",
                    manualSelectedTags = emptyList(),
                    error = null,
                    monthSpent = mutableState.value.monthSpent,
                )
            } else {
                mutableState.value = uiState.copy(voiceState = VoiceState.SAVED, monthSpent = mutableState.value.monthSpent)
            }
        } else {
            val errMsg = AmountSections.fromResponse(result, "save")
            mutableState.value = persistExpense(uiState, VoiceState.EDITING, amount, errMsg)
        }
    } catch (ex: Exception) {
        val errMsg = AmountSections.fromException(ex, "save")
        mutableState.value = persistExpense(uiState, VoiceState.EDITING, amount, errMsg)
    }
}

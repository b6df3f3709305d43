package app.voice

import app.zendavel.PaletteColors
import app.auth.repository.ExpenseRepositoryImpl
import app.auth.repository.toDomainExpense
import com.galvivik.app.data.remote.dto.ConfirmExpenseRequest
import com.galvivik.app.data.remote.dto.TagAction
import com.galvivik.app.domain.model.TransactionType
import kotlinx.coroutines.flow.first
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Final save step for an edited voice or manual draft.
 *
 * Sends the confirmed payload to the backend and saves locally only after the backend
 * accepts the change.
 */
class ExpenseConfirmer(
    private val viewModel: AddExpenseViewModel,
    private val state: AddExpenseUiState,
    private val amountInput: Double,
) {
    suspend fun confirm() {
        try {
            // Colors already used by the user's tags seed the list, and each newly created tag's
            // color is appended, so two new tags in one save get distinct colors.
            val tagActions = viewModel.userTags.first()
                .map { it.color }
                .toMutableList()
                .let { allColors ->
                    state.tagDecisions
                        .filter { it.chosen != "ask_user" }
                        .map { decision ->
                            val color = if (decision.chosen == "create_new") PaletteColors.pickDistinctColor(allColors).also(allColors::add) else null
                            // Decisions still marked "ask_user" were filtered out above and send
                            // no action.
                            TagAction(decision.chosen, decision.existingTagId, decision.newTagName, color)
                        }
                }
            // The date is sent as a UTC ISO-8601 string with milliseconds, and the currency is
            // always "PKR".
            val response = viewModel.voiceApiService.confirmExpense(
                ConfirmExpenseRequest(
                    title = state.editTitle,
                    amount = amountInput,
                    currency = "PKR",
                    categoryId = state.editCategoryId,
                    paymentMethod = state.editPaymentMethod,
                    transactionType = TransactionType.fromValue(state.editTransactionType).value,
                    note = state.editNote.takeIf { !it.isNullOrBlank() },
                    expenseDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(state.editExpenseDate)),
                    tagActions = viewModel.attachStoredTag(tagActions),
                ),
            )
            val savedExpenseDto = response.body?.expense
            val savedExpense = savedExpenseDto?.toDomainExpense(viewModel.userId)
            // The local copy is written only when the backend succeeded and returned an expense
            // that maps to a domain object; a success without a body still marks the state SAVED
            // below.
            if (response.raw.isSuccessful && savedExpense != null) {
                (viewModel.expenseRepository as ExpenseRepositoryImpl).saveExpenseLocally(savedExpense)
                viewModel.syncPendingExpenses()
            }
            // On a non-success response, or any exception below, persistExpense builds the next
            // state from CONFIRMING with the error attached. The month's spend stays as MonthSpendLoader
            // last observed it, not as it was before the save.
            viewModel.mutableState.value = if (response.raw.isSuccessful) state.copy(voiceState = VoiceState.SAVED, monthSpent = viewModel.mutableState.value.monthSpent) else viewModel.persistExpense(state, VoiceState.CONFIRMING, amountInput, response.toApiException("save"))
        } catch (e: Exception) {
            viewModel.mutableState.value = viewModel.persistExpense(state, VoiceState.CONFIRMING, amountInput, e.toApiException("save"))
        }
    }
}

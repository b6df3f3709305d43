/*
 * Holds the edit-expense form in one state flow and writes it back as an updated expense. Each
 * setter replaces the whole state with a copy that changes only its own fields. saveExpense
 * validates the amount and title synchronously, then updates through the repository in
 * viewModelScope. It sets isSaving and ends with either isSaved or an error.
 */
package app.expense.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.repository.AuthRepository
import app.auth.repository.ExpenseRepository
import app.auth.repository.TagRepository
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.Tag
import com.galvivik.app.domain.model.TransactionType
import com.galvivik.app.domain.model.categoriesFor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ExpenseViewModel(
    private val expenseRepository: ExpenseRepository,
    tagRepository: TagRepository,
    authRepository: AuthRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(EditExpenseUiState())
    val state: StateFlow<EditExpenseUiState> = _state
    /**
     * This is the same flow object as _state, so writes through it also reach collectors of state.
     */
    internal val formState: MutableStateFlow<EditExpenseUiState> get() = _state

    /**
     * Built once at construction from the user id available at that time; a null id is replaced
     * rather than passed on.
     */
    val tagsFlow = tagRepository.observeTags(authRepository.getCurrentUserId() ?: "")

    /**
     * saveExpense copies the fields the form does not edit from this object. While it is null,
     * saving returns without doing anything.
     */
    var expense: Expense? = null

    fun setTitle(value: String) {
        // Editing the title or amount clears validationError because those are the two fields
        // saveExpense checks; the note and payment-method setters leave it as it is.
        _state.value = _state.value.copy(title = value, validationError = null)
    }

    fun setAmount(value: String) {
        _state.value = _state.value.copy(amount = value, validationError = null)
    }

    fun setNote(value: String) {
        _state.value = _state.value.copy(note = value)
    }

    fun setPaymentMethod(value: String) {
        _state.value = _state.value.copy(paymentMethod = value)
    }

    fun selectCategory(id: String, displayName: String){
        _state.value = _state.value.copy(
            categoryId = id,
            categoryDisplay = displayName
        )
    }

    /** A category of the new type's list stays; otherwise the form takes that list's first. */
    fun setTransactionType(type: TransactionType) {
        val categories = categoriesFor(type)
        // If categoryId is in the new type's list, it is kept; otherwise the list's first entry is
        // used. first() throws on an empty list, so categoriesFor must return at least one
        // category.
        val keep = categories.firstOrNull { it.id == _state.value.categoryId } ?: categories.first()
        _state.value = _state.value.copy(transactionType = type.value, categoryId = keep.id, categoryDisplay = keep.displayName)
    }

    fun toggleTag(tag: Tag) {
        val tags = _state.value.selectedTags
        // Tags are matched by id rather than by equality. A tag already present by id is removed;
        // otherwise it is appended after the current ones.
        _state.value = _state.value.copy(selectedTags = if (tags.any { it.id == tag.id }) tags.filter { it.id != tag.id } else tags + tag)
    }

    fun setDate(millis: Long) {
        _state.value = _state.value.copy(expenseDate = millis)
    }

    fun dismissError() {
        _state.value = _state.value.copy(error = null)
    }

    /** The form's Save: clears the last error, then saves (ResetAndApplyAction kind 0). */
    fun save(onDone: () -> Unit) {
        ResetAndApplyAction(this, onDone, 0).invoke()
    }

    fun saveExpense(onDone: () -> Unit) {
        val current = expense ?: return
        // Commas are stripped before parsing, so "1,250.75" gives 1250.75. Blank or non-numeric
        // text gives null and, like zero or a negative value, sets the amount message.
        val amount = _state.value.amount.replace(",", "").toDoubleOrNull()
        if (amount == null || amount <= 0) {
            _state.value = _state.value.copy(validationError = "Enter a valid amount")
            return
        }
        // The amount is checked first, so when both fields are invalid only the amount message
        // shows.
        if (_state.value.title.isBlank()) {
            _state.value = _state.value.copy(validationError = "Title is required")
            return
        }
        // Validation runs before launching, so a rejected form never sets isSaving.
        viewModelScope.launch {
            _state.value = _state.value.copy(isSaving = true)
            expenseRepository.updateExpense(
                expense = current.copy(
                    title = _state.value.title.trim(),
                    amount = amount,
                    categoryId = _state.value.categoryId,
                    paymentMethod = _state.value.paymentMethod,
                    transactionType = _state.value.transactionType,
                    note = _state.value.note.trim().ifBlank { null },
                    expenseDate = _state.value.expenseDate,
                    tags = _state.value.selectedTags,
                ),
            ).onSuccess {
                _state.value = _state.value.copy(isSaving = false, isSaved = true)
                onDone()
            }.onFailure { e ->
                _state.value = _state.value.copy(
                    isSaving = false,
                    validationError = null,
                    error = e.errorMessage("update")
                )
            }
        }
    }
}

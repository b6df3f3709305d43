package app.tags.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.auth.repository.AuthRepository
import app.auth.repository.ExpenseRepository
import com.galvivik.app.domain.model.Expense
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

/** One tag's expenses (route tag_detail/{tagId}), newest first, narrowed by a search filter. */
@OptIn(ExperimentalCoroutinesApi::class)
class TagDetailViewModel(
    val expenseRepository: ExpenseRepository,
    authRepository: AuthRepository,
) : ViewModel() {
    val userId: String = authRepository.getCurrentUserId().orEmpty()

    private val tagId = MutableStateFlow<String?>(null)

    private val _query = MutableStateFlow("")
    val query: StateFlow<String> = _query.asStateFlow()

    /** The expense opened from the list, or null. */
    private val _selectedExpense = MutableStateFlow<Expense?>(null)
    val selectedExpense: StateFlow<Expense?> = _selectedExpense.asStateFlow()

    val errorMessage = MutableStateFlow<String?>(null)

    val expenses: Flow<PagingData<Expense>> =
        combine(tagId.filterNotNull(), _query) { id, q -> id to q.trim().ifEmpty { null } }
            .flatMapLatest { (id, search) ->
                if (userId.isEmpty()) emptyFlow()
                else expenseRepository.observeFilteredExpenses(userId, search, null, id, null, null, null, null, false)
            }
            .cachedIn(viewModelScope)

    /** Sets the tag whose expenses are listed (the route argument tagId). */
    fun setTag(id: String) {
        tagId.value = id
    }

    fun setQuery(text: String) {
        _query.value = text
    }

    fun select(expense: Expense) {
        _selectedExpense.value = expense
    }

    fun clearSelection() {
        _selectedExpense.value = null
    }
}

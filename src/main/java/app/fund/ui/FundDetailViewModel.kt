package app.fund.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.repository.AuthRepository
import app.auth.repository.FundRepository
import com.galvivik.app.domain.model.Fund
import com.galvivik.app.domain.model.FundContribution
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** One fund (route fund_detail/{fundId}): its figures and ledger, edit, set aside, withdraw, delete. */
class FundDetailViewModel(
    val repository: FundRepository,
    authRepository: AuthRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /** The route argument fundId. */
    val fundId: String = savedStateHandle.get<String>("fundId").orEmpty()

    val userId: String = authRepository.getCurrentUserId().orEmpty()

    val errorMessage = MutableStateFlow<String?>(null)
    val snackbarMessage = MutableStateFlow<String?>(null)

    /** Null until loaded, and again once the fund is deleted. */
    val fund: StateFlow<Fund?> =
        (if (userId.isEmpty()) emptyFlow() else repository.observeFunds(userId).map { list -> list.firstOrNull { it.id == fundId } })
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val history: StateFlow<List<FundContribution>> =
        (if (fundId.isEmpty()) emptyFlow() else repository.observeContributions(fundId))
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private fun report(error: Throwable?, fallback: String) {
        if (error != null) errorMessage.value = error.message ?: fallback
    }

    /** Changes this fund's target amount and note. */
    fun updateFund(targetAmount: Double, note: String?, onDone: () -> Unit) {
        viewModelScope.launch {
            val result = repository.updateFund(fundId, null, targetAmount, null, null, null, null, null, false, null, note)
            if (result.isSuccess) onDone()
            report(result.exceptionOrNull(), "Could not update the fund.")
        }
    }

    /** Saves the edit form for this fund. */
    fun updateFund(
        name: String, targetAmount: Double, color: String, icon: String?,
        dueDateMs: Long, recurrenceMonths: Int?, note: String?, onDone: () -> Unit,
    ) {
        viewModelScope.launch {
            val result = repository.updateFund(
                fundId, name, targetAmount, color, icon, null, dueDateMs,
                recurrenceMonths, recurrenceMonths == null, null, note,
            )
            if (result.isSuccess) onDone()
            report(result.exceptionOrNull(), "Could not update the fund.")
        }
    }

    fun createFund(
        name: String, targetAmount: Double, color: String, icon: String?,
        dueDateMs: Long, recurrenceMonths: Int?, note: String?, onDone: () -> Unit,
    ) {
        viewModelScope.launch {
            val result = repository.createFund(
                userId, name, targetAmount, color, icon.orEmpty(), System.currentTimeMillis(), dueDateMs, recurrenceMonths, note,
            )
            if (result.isSuccess) {
                snackbarMessage.value = "“" + result.getOrThrow().name + "” fund created"
                onDone()
            }
            report(result.exceptionOrNull(), "Could not create the fund.")
        }
    }

    fun setAside(amount: Double, note: String?, onDone: () -> Unit) {
        viewModelScope.launch {
            val result = repository.addContribution(userId, fundId, amount, note)
            if (result.isSuccess) onDone()
            report(result.exceptionOrNull(), "Could not set aside that amount.")
        }
    }

    fun withdraw(amount: Double, note: String?, deductFromCurrentMonth: Boolean, onDone: () -> Unit) {
        viewModelScope.launch {
            val result = repository.withdraw(userId, fundId, amount, note, deductFromCurrentMonth)
            if (result.isSuccess) onDone()
            report(result.exceptionOrNull(), "Could not withdraw that amount.")
        }
    }

    /** Marks the fund paused, active or completed. */
    fun setStatus(status: String) {
        viewModelScope.launch {
            val result = repository.updateFund(fundId, null, null, null, null, null, null, null, false, status, null)
            report(result.exceptionOrNull(), "Could not update the fund.")
        }
    }

    fun deleteFund(onDeleted: () -> Unit) {
        viewModelScope.launch {
            val result = repository.deleteFund(fundId)
            if (result.isSuccess) onDeleted()
            report(result.exceptionOrNull(), "Could not delete the fund.")
        }
    }
}

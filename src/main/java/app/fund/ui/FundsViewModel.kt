/*
 * Holds the sinking-funds screen's state and turns its user actions into repository calls. The
 * repository's fund list for the current user is shared eagerly, then combined with the
 * lifetime-saved figure and a loading flag into one FundsUiState. FundCalculator rebuilds the
 * overview on every change. Each action launches a coroutine in viewModelScope and calls either
 * the repository or an action object handed this view model. onDone callbacks run only on success,
 * and failures end up in errorMessage, which FundsNotices also writes.
 */
package app.fund.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.auth.repository.AuthRepository
import app.auth.repository.FundRepository
import app.ui.common.ActionItem
import app.zendavel.DailyLimitException
import app.zendavel.InfoHolder
import com.galvivik.app.domain.model.Fund
import com.galvivik.app.domain.model.FundCalculator
import com.galvivik.app.domain.model.FundOverview
import com.galvivik.app.domain.model.SplitResult
import com.galvivik.app.worker.SyncScheduler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** What the future-funds screen shows: the user's funds and their overview. */
data class FundsUiState(
    val isLoading: Boolean = true,
    val funds: List<Fund> = emptyList(),
    val overview: FundOverview? = null,
)

/** The funds screen's transient texts: a success note for the snackbar, or an error. */
class FundsNotices(
    private val snackbarMessage: MutableStateFlow<String?>,
    private val errorMessage: MutableStateFlow<String?>,
) {
    /**
     * Writes the shared snackbar flow. Setting the same text twice in a row emits nothing the
     * second time, because a StateFlow drops equal values.
     */
    fun showMessage(message: String) {
        snackbarMessage.value = message
    }

    /**
     * Only the message reaches the screen, and [cause] is not kept anywhere.
     */
    fun showError(cause: Throwable?, message: String) {
        errorMessage.value = message
    }
}

/** Sinking funds (route future_funds): list, overview, create/edit/delete, set aside, withdraw, split, "Tell". */
class FundsViewModel(
    val repository: FundRepository,
    authRepository: AuthRepository,
    private val workManager: WorkManager,
    private val syncScheduler: SyncScheduler,
    private val infoHolder: InfoHolder,
) : ViewModel() {
    /**
     * Returns the very same instance as [repository], under a second name.
     */
    val fundRepository: FundRepository get() = repository

    /** Read once: the screen is only reachable while signed in. */
    val userId: String = authRepository.getCurrentUserId().orEmpty()

    val snackbarMessage = MutableStateFlow<String?>(null)
    val errorMessage = MutableStateFlow<String?>(null)
    /**
     * Wraps the two flows above, so showMessage/showError and the direct assignments elsewhere in
     * this class land in the same two places.
     */
    val overview = FundsNotices(snackbarMessage, errorMessage)

    /**
     * True from the start of refresh until its coroutine ends, which lets refresh turn away
     * overlapping pulls.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /** What the user has saved in all (from the savings figures); "available" in the overview is this minus the funds' balances. */
    private val lifetimeSaved = MutableStateFlow(0.0)

    /**
     * Starts true and is cleared by the first list the repository emits.
     */
    private val _isLoading = MutableStateFlow(true)

    /**
     * With an empty user id nothing is ever emitted, so the list keeps its initial empty value.
     * Sharing starts eagerly at construction, so funds.value is current for findFundByName even
     * before any UI collects.
     */
    val funds: StateFlow<List<Fund>> =
        (if (userId.isEmpty()) emptyFlow() else repository.observeFunds(userId))
            .onEach { _isLoading.value = false }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Recomputed when any of the three sources changes. For example, setting lifetimeSaved to
     * 500.0 rebuilds the overview from the current list and 500.0 without touching the repository.
     */
    val uiState: StateFlow<FundsUiState> =
        combine(funds, lifetimeSaved, _isLoading) { list, saved, loading ->
            FundsUiState(
                isLoading = loading,
                funds = list,
                overview = FundCalculator.buildOverview(list, saved),
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, FundsUiState())

    /**
     * The figure is held only in memory and stays 0.0 until this is called.
     */
    fun setLifetimeSaved(amount: Double) {
        lifetimeSaved.value = amount
    }

    /** Pull to refresh: pushes pending fund changes and asks for a full sync. */
    fun refresh() {
        // A second pull while one is running is dropped, not queued.
        if (_isRefreshing.value) return
        _isRefreshing.value = true
        viewModelScope.launch {
            try {
                // A failed push shows its message but does not stop the sync request below.
                repository.syncPending().exceptionOrNull()?.let { errorMessage.value = it.message ?: "Could not refresh funds." }
                // Any failure of the scheduled sync is swallowed, so only the push result ever
                // reaches the screen.
                runCatching { syncScheduler.syncNow() }
            } finally {
                // Placed in finally so the indicator clears even when the push throws or the
                // coroutine is cancelled.
                _isRefreshing.value = false
            }
        }
    }

    fun createFund(
        name: String, targetAmount: Double, color: String, icon: String?,
        dueDateMs: Long, recurrenceMonths: Int?, note: String?, onDone: () -> Unit,
    ) {
        viewModelScope.launch {
            // A null icon and a null note are turned into empty strings before they reach the
            // action.
            CreateFundAction(this@FundsViewModel, name, targetAmount, color, icon.orEmpty(), dueDateMs, recurrenceMonths, note.orEmpty(), onDone)
                .invoke(this)
        }
    }

    fun updateFund(
        fundId: String, name: String, targetAmount: Double, color: String, icon: String?,
        dueDateMs: Long, recurrenceMonths: Int?, note: String?, onDone: () -> Unit,
    ) {
        viewModelScope.launch {
            UpdateFundAction(this@FundsViewModel, fundId, name, targetAmount, color, icon.orEmpty(), dueDateMs, recurrenceMonths, note.orEmpty(), onDone)
                .invoke(this)
        }
    }

    /** Changes only a fund's target amount and note. */
    fun updateFund(fundId: String, targetAmount: Double, note: String?, onDone: () -> Unit) {
        viewModelScope.launch {
            // Only the id, target amount and note carry values. Every other slot is null, apart
            // from false in the one Boolean slot.
            val result = repository.updateFund(
                fundId, null, targetAmount, null, null, null, null,
                null, false, null, note,
            )
            // onDone runs only on success. A failure goes through showError instead, with a
            // default text when the exception has no message.
            if (result.isSuccess) onDone()
            result.exceptionOrNull()?.let { overview.showError(it, it.message ?: "Could not update the fund.") }
        }
    }

    fun deleteFund(fundId: String, onDone: () -> Unit = {}) {
        viewModelScope.launch {
            val result = repository.deleteFund(fundId)
            if (result.isSuccess) {
                // Deletion is the only action here that announces success in the snackbar.
                overview.showMessage("Fund deleted")
                onDone()
            }
            result.exceptionOrNull()?.let { overview.showError(it, it.message ?: "Could not delete the fund.") }
        }
    }

    /** Moves [amount] into a fund. */
    fun setAside(fundId: String, amount: Double, note: String, onDone: () -> Unit) {
        // setAsideAmount receives this view model and runs in viewModelScope, so it is cancelled
        // when the view model is cleared.
        viewModelScope.launch { setAsideAmount(this@FundsViewModel, fundId, amount, note, onDone) }
    }

    /** Takes [amount] out of a fund; with [deductFromCurrentMonth] it also counts against this month. */
    fun withdraw(fundId: String, amount: Double, note: String?, deductFromCurrentMonth: Boolean, onDone: () -> Unit) {
        viewModelScope.launch {
            // Unlike the other fund calls, this one passes userId. Its error goes straight into
            // errorMessage instead of through FundsNotices.
            val result = repository.withdraw(userId, fundId, amount, note, deductFromCurrentMonth)
            if (result.isSuccess) onDone()
            result.exceptionOrNull()?.let { errorMessage.value = it.message ?: "Could not withdraw that amount." }
        }
    }

    /** Splits a lump sum across the active funds. */
    fun splitAmount(amount: Double, note: String, onResult: (SplitResult) -> Unit) {
        // The action object gets the coroutine scope it runs in, and the result reaches the caller
        // only through onResult.
        viewModelScope.launch { SplitAmountAction(this@FundsViewModel, amount, note, onResult).invoke(this) }
    }

    /**
     * The "Tell" command: asks the backend what [text] means. A reached daily AI limit goes to
     * the app-wide limit notice instead of an error text.
     */
    suspend fun interpretText(text: String): ActionItem? {
        val result = repository.interpretText(text)
        val error = result.exceptionOrNull()
        // The limit case is tested first because it is also a non-null error. When the limit is
        // hit, errorMessage is left untouched.
        when {
            error is DailyLimitException -> infoHolder.notify(error.info)
            error != null -> errorMessage.value = error.message ?: "Could not understand that. Try again."
        }
        // Null on any failure, so callers get either the parsed command or null.
        return result.getOrNull()
    }

    fun interpretText(text: String, onResult: (ActionItem?) -> Unit) {
        // Because this runs in viewModelScope, onResult is never called if the view model is
        // cleared before the request finishes.
        viewModelScope.launch { onResult(interpretText(text)) }
    }

    /** The fund a spoken command names: exact name first (ignoring case), then a partial match. */
    suspend fun findFundByName(name: String?): Fund? {
        // Null and blank names return null before matching. Otherwise the empty string would
        // satisfy contains for every fund.
        val wanted = name?.trim().orEmpty()
        if (wanted.isEmpty()) return null
        // Reads the latest shared snapshot, and nothing is fetched here.
        val list = funds.value
        // Take funds "Car" then "Car insurance". "car" finds "Car" in the exact pass, and
        // "insurance" falls through to "Car insurance". "my car fund" also finds "Car", because
        // that name is contained in the spoken text and the first match in list order wins.
        return list.firstOrNull { it.name.equals(wanted, ignoreCase = true) }
            ?: list.firstOrNull { it.name.contains(wanted, ignoreCase = true) || wanted.contains(it.name, ignoreCase = true) }
    }
}

/*
 * Holds the splash screen's dependencies and two state flows, and starts AuthCheckCoroutine as
 * soon as it is constructed. The screen reads uiState and navigation, while the coroutine writes
 * to the mutable flows behind them.
 */
package app.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.zendavel.NetworkMonitor
import app.zendavel.UserPreferences
import app.auth.repository.AuthRepository
import app.auth.repository.ExpenseRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SplashViewModel(
    val authRepository: AuthRepository,
    val expenseRepository: ExpenseRepository,
    val networkObserver: NetworkMonitor,
    val userPrefs: UserPreferences,
) : ViewModel() {

    /**
     * Stays Idle until the coroutine sets its single final route.
     */
    val _navigation = MutableStateFlow<SplashRoute>(SplashRoute.Idle)
    val navigation = _navigation.asStateFlow()

    val mutableUiState = MutableStateFlow(
        SplashUiState(
            phase = SplashPhase.TRANSACTIONS,
            completed = 0,
            isOffline = false,
            firstLaunch = false,
        )
    )
    val uiState = mutableUiState.asStateFlow()

    /**
     * Placed after the flow properties so that they are initialised before the coroutine starts
     * writing to them.
     */
    init {
        viewModelScope.launch {
            AuthCheckCoroutine(this@SplashViewModel).run()
        }
    }
}

/*
 * Runs the splash sequence once. It reads whether the app was launched before and checks
 * connectivity, writing both into the view model's UI state. It then steps through three phases
 * with a fixed pause after each, preloading stored expense data and reading the access token along
 * the way. Last, it waits out a minimum total time and publishes one navigation route.
 */
package app.splash

import android.os.SystemClock
import app.auth.repository.AuthRepositoryImpl
import app.auth.repository.ExpenseRepositoryImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class AuthCheckCoroutine(private val viewModel: SplashViewModel) {

    suspend fun run() {
        val t0 = SystemClock.elapsedRealtime()
        val online = viewModel.userPrefs.launchedBefore.first()
        
        val offline = !online
        // Minimum total splash time, measured from t0: 5000 ms when launchedBefore is false,
        // otherwise 1400 ms.
        val accountDelay = if (offline) 5000L else 1400L
        val finalDelay = if (offline) 1150L else 320L
        
        viewModel.mutableUiState.update { current ->
            current.copy(firstLaunch = offline)
        }
        val refresh = viewModel.networkObserver.refreshConnectivity()
        if (!refresh) {
            viewModel.mutableUiState.update { current ->
                current.copy(isOffline = true)
            }
        }
        viewModel.mutableUiState.update { current ->
            current.copy(phase = SplashPhase.TRANSACTIONS)
        }
        // Preloads the latest expense only when a user id is stored; the result is discarded.
        val userId = (viewModel.authRepository as AuthRepositoryImpl).userPreferences.getUserId()
        if (userId != null) {
            try {
                (viewModel.expenseRepository as ExpenseRepositoryImpl).getRecentExpenses(userId, 1)
            } catch (e: Throwable) {
                // Errors are ignored.
            }
        }
        delay(finalDelay)
        viewModel.mutableUiState.update { current ->
            current.copy(completed = 1)
        }
        viewModel.mutableUiState.update { current ->
            current.copy(phase = SplashPhase.ACCOUNT)
        }
        val token = (viewModel.authRepository as AuthRepositoryImpl).preferences.sharedPreferences
            .getString("access_token", null)
        val hasToken = token != null
        delay(finalDelay)
        viewModel.mutableUiState.update { current ->
            current.copy(completed = 2)
        }
        viewModel.mutableUiState.update { current ->
            current.copy(phase = SplashPhase.STARTING)
        }
        delay(finalDelay)
        viewModel.mutableUiState.update { current ->
            current.copy(completed = 3)
        }
        val elapsed = SystemClock.elapsedRealtime() - t0
        // Example: launchedBefore is true and elapsed is 1000 ms, which includes the three 320 ms
        // pauses, so 400 ms more are waited. A zero or negative value skips the wait.
        val remaining = accountDelay - elapsed
        if (remaining > 0L) {
            delay(remaining)
        }
        // When launchedBefore is false, the route is onboarding even if a token exists.
        val destination = when {
            !online -> SplashRoute.Onboarding
            !hasToken -> SplashRoute.Login
            else -> SplashRoute.Home
        }
        viewModel._navigation.value = destination
    }
}

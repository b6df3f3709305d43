/*
 * Offers one action that stores the launched-before flag through UserPreferences, running the
 * write in the view model's coroutine scope.
 */
package app.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.zendavel.UserPreferences
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Onboarding (old short name U5.n): records that onboarding is done, so the splash check sends the
 * next launch to sign-in or home instead of here.
 */
class OnboardingViewModel(
    private val userPreferences: UserPreferences,
) : ViewModel() {

    fun completeOnboarding() {
        // completeOnboarding returns before the write finishes and reports nothing back to its
        // caller.
        viewModelScope.launch {
            // The screen navigates away right after this call, which clears the view model; the
            // write must still finish.
            withContext(NonCancellable) { userPreferences.setLaunchedBefore() }
        }
    }
}

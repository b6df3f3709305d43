/*
 * Builds the profile screen state by combining preference flows into one StateFlow, and starts
 * profile and plan refreshes when created. The identity flows are merged first, then combined with
 * goal, AI flag, theme and plan into a ProfileUiState. Sign-out and account deletion are handed to
 * job objects that read authRepository from this view model.
 */
package profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.zendavel.UserPreferences
import app.auth.repository.AuthRepository
import app.auth.repository.BillingRepository

import com.galvivik.app.domain.model.Plan

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ProfileViewModel(
    userPrefs: UserPreferences,
    val authRepository: AuthRepository,
    val billingRepository: BillingRepository,
) : ViewModel() {
    /** Name, email, initials, photo, goal, AI flag, theme and plan as the profile card shows them. */
    val uiState: StateFlow<ProfileUiState>

    init {
        // Grouping four flows here keeps the outer combine at five typed inputs; an emission from
        // any one of them rebuilds the identity.
        val identityFlow = combine(
            userPrefs.profileName,
            userPrefs.profileEmail,
            userPrefs.profileImageUrlFlow,
            userPrefs.profileImageSourceFlow,
        ) { name, email, imageUrl, imageSource ->
            ProfileIdentity(name, email, imageUrl, imageSource)
        }
        val planFlow = userPrefs.plan.map { Plan.fromValue(it) }
        // Upstream stays collected for 5 s after the last subscriber leaves, so brief
        // configuration changes do not restart it; the initial value is shown until every input
        // has emitted once.
        uiState = combine(
            identityFlow,
            userPrefs.monthlyBudgetGoal,
            userPrefs.aiEnhancedEnabledFlow,
            userPrefs.themeModeFlow,
            planFlow,
        ) { identity, monthlyBudgetGoal, aiEnhancedEnabled, themeMode, plan ->
            val name = if (identity.name.isBlank()) "Nimbus User" else identity.name
            val email = if (identity.email.isBlank()) "" else identity.email
            // First letter of the trimmed name in upper case, "R" when the name is empty.
            val initials = identity.name.trim().firstOrNull()?.uppercaseChar()?.toString() ?: "R"
            ProfileUiState(
                name,
                email,
                initials,
                identity.profileImageUrl,
                identity.profileImageSource,
                monthlyBudgetGoal,
                aiEnhancedEnabled,
                themeMode,
                plan,
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = ProfileUiState(
                name = "",
                email = "",
                initials = "R",
                profileImageUrl = null,
                profileImageSource = null,
                monthlyBudgetGoal = 0.0,
                aiEnhancedEnabled = false,
                themeMode = "light",
                plan = Plan.FREE,
            ),
        )
        // The two refreshes run in separate coroutines, so they proceed concurrently and neither
        // waits for the other.
        viewModelScope.launch {
            authRepository.refreshProfile()
        }
        viewModelScope.launch {
            billingRepository.refreshPlan()
        }
    }

    /** Logs out (POST api/auth/logout, then the session is cleared) and then calls [onSignedOut]. */
    fun signOut(onSignedOut: () -> Unit) {
        // Runs in viewModelScope, so clearing the view model cancels the job and the callback may
        // never run.
        viewModelScope.launch { SignOutJob(this@ProfileViewModel, onSignedOut).run() }
    }

    /** Deletes the account (DELETE api/auth/account); exactly one of the callbacks is called. */
    fun deleteAccount(onDeleted: () -> Unit, onError: (String) -> Unit) {
        viewModelScope.launch { DeleteAccountJob(this@ProfileViewModel, onDeleted, onError).run() }
    }
}

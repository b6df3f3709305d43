/*
 * Holds every value the profile screen renders, after the view model applies blank-name defaults
 * and initials.
 */
package profile

import com.galvivik.app.domain.model.Plan

data class ProfileUiState(
    val name: String,
    val email: String,
    val initials: String,
    val profileImageUrl: String?,
    val profileImageSource: String?,
    val monthlyBudgetGoal: Double,
    val aiEnhancedEnabled: Boolean,
    val themeMode: String,
    val plan: Plan,
)

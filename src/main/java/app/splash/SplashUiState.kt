/*
 * Immutable splash progress snapshot, replaced through copy inside MutableStateFlow.update.
 */
package app.splash

data class SplashUiState(
    val phase: SplashPhase,
    val completed: Int,
    val isOffline: Boolean,
    val firstLaunch: Boolean,
)

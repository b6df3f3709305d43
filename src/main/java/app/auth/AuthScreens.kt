package app.auth

import androidx.compose.runtime.Composer
import signin.SignInViewModel

/**
 * Route-level facade of "sign_in" and "sign_in?sessionExpired=..." as ComposableRouteBuilder calls
 * it: the first commit's SignInScreen (app/app/instance/AuthUi.kt) draws the screen.
 */
object AuthScreens {

    /**
     * [defaults] bit 2: showExpiredSession left out (false); bit 3: viewModel left out (null means
     * the Hilt view model).
     */
    @Suppress("UNCHECKED_CAST")
    fun SignInScreen(
        onNavigateToHome: () -> Any?,
        onNavigateToSignUp: () -> Any?,
        showExpiredSession: Boolean,
        viewModel: SignInViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = app.instance.SignInScreen(
        onNavigateToHome as () -> Unit, onNavigateToSignUp as () -> Unit, showExpiredSession, viewModel, composer, changed, defaults,
    )
}

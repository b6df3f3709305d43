package app.shared

import androidx.compose.runtime.Composer
import app.host.ScreenHost
import app.ui.signup.AuthViewModel

object SharedComposables {

    @JvmStatic
    fun showAuthPrompt(onSignedUp: () -> Any?, onNavigateToSignIn: () -> Any?, viewModel: AuthViewModel, composer: Composer, changed: Int) =
        ScreenHost.HostScreen(onSignedUp, onNavigateToSignIn, viewModel, composer, changed)
}

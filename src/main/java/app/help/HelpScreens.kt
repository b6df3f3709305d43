/*
 * Exposes the onboarding screen for its route in two forms: an ordinary composable, and a form
 * that takes a Composer directly.
 */
package app.help

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.onboarding.OnboardingScreen
import app.onboarding.OnboardingViewModel

/** Route-level screen of the "onboarding" route. */
object HelpScreens {

    /** First-launch onboarding; onDone leads on (to sign-up) once completion is recorded. */
    @Composable
    fun HelpScreen(onDone: () -> Any?, viewModel: OnboardingViewModel? = null) {
        // Without a view model, OnboardingScreen's own default is used. The value onDone returns
        // is discarded.
        if (viewModel != null) OnboardingScreen(onDone = { onDone() }, viewModel = viewModel)
        else OnboardingScreen(onDone = { onDone() })
    }

    /** The form ComposableRouteBuilder calls, with its composer; a null view model means hiltViewModel(). */
    fun HelpScreen(onDone: () -> Any?, viewModel: OnboardingViewModel?, composer: Composer, changed: Int) {
        // The composable lambda is run with the caller's composer and 0 for changed, so the given
        // changed value is not passed on.
        val content: @Composable () -> Unit = { HelpScreen(onDone, viewModel) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

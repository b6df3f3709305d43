package app.splash

/**
 * Where the splash screen sends the user once the check is done; Idle until then.
 */
sealed class SplashRoute {
    data object Idle : SplashRoute()
    data object Onboarding : SplashRoute()
    data object Login : SplashRoute()
    data object Home : SplashRoute()
}

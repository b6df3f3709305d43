package app.splash

/**
 * A no-argument callback by kind; kind 2 (a cancelled biometric prompt) leaves everything as it is.
 */
class SplashCallback(@Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}

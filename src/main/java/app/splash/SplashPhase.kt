package app.splash

/**
 * The step the splash check is on; the first three values are the three loader steps in order
 * (LoaderContent lights its dots by ordinal).
 */
enum class SplashPhase {
    TRANSACTIONS,
    ACCOUNT,
    STARTING,
}

/*
 * Sorts biometric unlock availability on this device into three states.
 */
package app.zendavel

/** What BiometricManager.canAuthenticate() reports, as the app lock and its settings use it. */
enum class BiometricStatus {
    READY,
    NONE_ENROLLED,
    NO_HARDWARE,
}

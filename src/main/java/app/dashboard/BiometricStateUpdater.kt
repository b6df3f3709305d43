/*
 * Reads the stored biometric preference and the device's biometric capability, then raises the
 * dashboard's biometric-setup flag in UI state when the feature is off but usable.
 */
package app.dashboard

import androidx.biometric.BiometricManager
import app.zendavel.BiometricStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal class BiometricStateUpdater(
  private val viewModel: DashboardViewModel,
) {
  suspend operator fun invoke() {
    val enabled = viewModel.userPrefs.getBiometricEnabled().first()
    val manager = BiometricManager.from(viewModel.appContext)
    val status =
        when (manager.canAuthenticate()) {
          BiometricManager.BIOMETRIC_SUCCESS -> BiometricStatus.READY
          BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricStatus.NONE_ENROLLED
          else -> BiometricStatus.NO_HARDWARE
        }
    if (!enabled && status == BiometricStatus.READY) {
      viewModel.uiState.update { state ->
        state.copy(
            showBiometricSetup = true,
        )
      }
    }
  }
}

package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.zendavel.BiometricStatus

object SettingsComposablesKt {

    @JvmStatic
    fun showBiometricAlert(status: BiometricStatus, onDismiss: () -> Unit, onOpenSettings: () -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { BiometricAlert(status, onDismiss, onOpenSettings) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

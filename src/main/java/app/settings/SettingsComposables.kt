package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Button contents of the own-AI-key block (app.expense.ui.SettingsSectionContent) as the (row, composer, changed) lambdas its buttons take. */
object SettingsComposables {
    /** The unlock button: "Enter unlock code" with its shield icon. */
    val outlinedButtonLabel: Function3<RowScope, Composer, Int, Unit> = rowContent { SettingsDialogContent.EnterUnlockCodeLabel(this) }

    /** The button that locks the own-key tools again: "Lock on this device". */
    val textButtonLabel: Function3<RowScope, Composer, Int, Unit> = rowContent { SettingsDialogContent.LockOnDeviceLabel(this) }

    @Suppress("UNCHECKED_CAST")
    private fun rowContent(content: @Composable RowScope.() -> Unit) = content as Function3<RowScope, Composer, Int, Unit>
}

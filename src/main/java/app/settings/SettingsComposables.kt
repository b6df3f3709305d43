package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Button contents of the own-AI-key block (app.expense.ui.SettingsSectionContent) as the (row, composer, changed) lambdas its buttons take. */
object SettingsComposables {
    /** The unlock button: "Enter unlock code" with its shield icon. */
    val outlinedButtonLabel: Function3<RowScope, Composer, Int, Unit> = RowContent { SettingsDialogContent.EnterUnlockCodeLabel(Unit) }

    /** The button that locks the own-key tools again: "Lock on this device". */
    val textButtonLabel: Function3<RowScope, Composer, Int, Unit> = RowContent { SettingsDialogContent.LockOnDeviceLabel(Unit) }

    /** A button's row content run in the composer it is called with. */
    private class RowContent(private val content: @Composable () -> Unit) : (RowScope, Composer, Int) -> Unit {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(scope: RowScope, composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

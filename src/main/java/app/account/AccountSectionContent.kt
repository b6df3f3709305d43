/*
 * Supplies the Account card's rows as a plain function of a ColumnScope, a composer and a changed
 * value. invoke wraps the rows in a composable lambda and runs it with the given composer. The
 * lambda always gets changed 0, whatever value was passed in.
 */
package app.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.settings.SettingsLinkRow
import app.theme.dividerColor

/**
 * The rows of the settings list's "Account" card ([caseIndex] 1, the one it builds): "Sign out" sets [accountState]
 * (the screen then signs out), "Delete account" sets [confirmState] (the screen asks to confirm).
 */
class AccountSectionContent(
    val accountState: MutableState<*>,
    val confirmState: MutableState<*>,
    val caseIndex: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // A click only writes true. Setting either flag back to false is left to whoever reads the
        // state.
        val content: @Composable () -> Unit = {
            SettingsLinkRow("Sign out", null) { (accountState as MutableState<Boolean>).value = true }
            HorizontalDivider(color = dividerColor())
            SettingsLinkRow("Delete account", null, MaterialTheme.colorScheme.error) { (confirmState as MutableState<Boolean>).value = true }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/*
 * Two function objects for the settings list: a header action that always opens the account
 * section, and the content of a card that lists five sections as link rows separated by dividers.
 * Both report the chosen section through onNavigate as an untyped value.
 */
package app.expense.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.settings.SettingsLinkRow
import app.settings.SettingsSection
import app.theme.dividerColor

/** The settings list's header action ([route] 24, the one it builds): hands on the account (profile) section; the list opens its profile edit. */
class RouteAction(val route: Int, val onNavigate: (Any?) -> Unit) : () -> Unit {
    /**
     * route is never read; every instance hands on SettingsSection.ACCOUNT.
     */
    override fun invoke() = onNavigate(SettingsSection.ACCOUNT)
}

/**
 * The rows of the settings list's "AI & voice" card ([caseIndex] 9, the one it builds), each opening its section.
 * The sections no first-commit row names (theme, transactions, backend) follow them here, so the list still reaches
 * them. [settingsState] holds the list's SettingsUiState; the rows show the sections' own subtitles.
 */
class SectionRowsContent(
    val onNavigate: (Any?) -> Unit,
    val caseIndex: Int,
    val settingsState: MutableState<*>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The body does not use the scope, caseIndex or settingsState; the section list is fixed
        // and rebuilt on each composition.
        val content: @Composable () -> Unit = {
            val sections = listOf(
                SettingsSection.AI, SettingsSection.Language,
                SettingsSection.Theme, SettingsSection.Transaction, SettingsSection.Backend,
            )
            sections.forEachIndexed { index, section ->
                if (index > 0) HorizontalDivider(color = dividerColor())
                // A divider comes before every row except the first, so five rows get four
                // dividers; each tap passes its own section object.
                SettingsLinkRow(section.title, section.subtitle) { onNavigate(section) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

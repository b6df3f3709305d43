/*
 * Supplies the content of a settings field, chosen by switchIndex: the avatar, the name-length
 * counter, the budget and income labels, the model name, or the key hint. Each invoke builds a
 * composable body from the state and runs it at once in the given composer.
 */
package app.settings

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors as ColorScheme

class SettingsFieldContent(
    private val state: SettingsUiState,
    private val switchIndex: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Called as a composable lambda (composer, changed): the body runs in the composer's composition.
        val content: @Composable () -> Unit = {
        when (switchIndex) {
            // The avatar gets the user name as its label, alongside the image URL.
            0 ->
                app.instance.ProfileAvatar(
                    label = state.userName,
                    imageUrl = state.profileImageUrl,
                    modifier = Modifier.size(88.dp),
                )
            // A 12-character draft reads 12/80 characters. The draft is not cut at 80 here.
            1 -> Text("${state.profileNameDraft.length}/80 characters")
            2 -> Text("Monthly budget goal (${state.currencyCode})")
            3 -> Text("Monthly income (${state.currencyCode})")
            // Only the exact provider string gemini selects the Gemini model name. Any other value
            // shows MiniMax-M2.7.
            4 ->
                Text(
                    if (state.byokProvider == "gemini") "gemini-2.5-flash" else "MiniMax-M2.7",
                    color = ColorScheme.secondaryTextColor(composer),
                )
            else -> Text(
                if (state.hasUserKey) {
                    "Saved. Paste a new key to replace it."
                } else {
                    "Paste your API key"
                },
                color = ColorScheme.secondaryTextColor(composer),
            )
        }
        }
        // The cast calls the body with the supplied composer, always passing 0 as the change
        // flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

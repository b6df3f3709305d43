/*
 * Supplies a settings button's content, chosen by switchIndex: 0 is the photo picker, 1 is photo
 * removal, and any other index is the API-key test status. Each invoke builds a composable body
 * from the current state and runs it at once in the given composer.
 */
package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.PhotoCamera
import app.theme.ThemeColors as ColorScheme

class SettingsButtonContent(
    private val state: SettingsUiState,
    private val switchIndex: Int,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Called as a composable lambda (scope, composer, changed): the body runs in the composer's composition.
        val content: @Composable () -> Unit = {
        when (switchIndex) {
            0 -> {
                Icon(PhotoCamera, contentDescription = null, modifier = Modifier.size(17.dp))
                Spacer(Modifier.width(6.dp))
                // The label becomes Replace photo once a profile image URL is present.
                Text(if (state.profileImageUrl == null) "Choose photo" else "Replace photo")
            }
            // Shows Remove photo when there is no Google image URL, otherwise Remove custom photo.
            1 -> Text(
                if (state.googleProfileImageUrl == null) "Remove photo" else "Remove custom photo",
                color = ColorScheme.errorColor(composer),
            )
            else -> when (val openAIKeyTestResult = state.openAIKeyTestResult) {
                true -> Text("Valid", color = ColorScheme.successColor(composer))
                false -> Text("Invalid", color = ColorScheme.errorColor(composer))
                // With no result yet, this shows Testing… while a test runs and Test otherwise.
                null -> Text(
                    if (state.isTesting) "Testing…" else "Test",
                )
            }
        }
        }
        // The cast calls the composable body directly with the supplied composer, always passing 0
        // as the change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

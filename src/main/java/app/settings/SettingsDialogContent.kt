/*
 * Draws one of eleven fixed pieces of settings UI, chosen by an integer id in a when block: button
 * labels, an icon-and-text unlock label, and two multi-line cards. Each companion constant holds
 * the instance for one id, so callers pass a constant rather than a raw number. The composable
 * only emits children, so the caller's Row, Column or button decides how they are laid out.
 */
package app.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.dividerColor
import app.theme.mutedTextColor
import app.theme.primaryTextColor
import app.theme.secondaryTextColor

/** Shared content for settings buttons and section cards, selected by [id]. */
class SettingsDialogContent(
    private val id: Int
) {
    /**
     * Emits the content for id. Ids 0 to 9 each have their own branch, and any other id, including
     * 10, falls through to the else label.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (id) {
            0 -> {
                // The icon, the 7dp spacer and the text are emitted in that order, so they sit
                // side by side only when the caller places them in a Row.
                Icon(painterResource(2131230876), contentDescription = null, modifier = Modifier.size(16.dp))
                Spacer(Modifier.width(7.dp))
                Text("Enter unlock code")
            }
            1 -> Text("Lock on this device", color = secondaryTextColor(), fontSize = 12.sp)
            2 -> Text("Paste")
            3 -> Text("Clear")
            4 -> {
                Text(
                    "How it works",
                    color = primaryTextColor(),
                    style = MaterialTheme.typography.titleMedium
                )
                // Each pair is a step title and its description. forEachIndexed supplies a
                // zero-based index alongside each pair.
                listOf(
                    "Choose your provider" to "Type a name and Fennix's AI finds the setup for you.",
                    "Pick a model" to "Suggested base URL and models, ready to select.",
                    "Add your key" to "Paste your API key \u2014 stored encrypted on the server.",
                    "Test & save" to "Verify the connection, then it powers your AI."
                ).forEachIndexed { index, (title, description) ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Adding 1 turns the zero-based index into the displayed step number, so
                        // index 3 becomes step 4.
                        HowItWorksStepTitle(index + 1, title)
                    }
                    // The description is indented 30dp from the start, set apart from the step
                    // title row.
                    Text(
                        description,
                        modifier = Modifier.padding(start = 30.dp),
                        color = mutedTextColor(),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            5 -> Text("Unlock", color = MaterialTheme.colorScheme.primary)
            6 -> Text("Cancel", color = secondaryTextColor())
            7 -> Text("Refresh status", color = MaterialTheme.colorScheme.primary)
            8 -> {
                Text("Sharing and retention", style = MaterialTheme.typography.titleMedium)
                Text(
                    "Open a transaction in History and use its share icon to create an image. Account deletion is in the Account section of Settings and always requires confirmation.",
                    color = secondaryTextColor(),
                    style = MaterialTheme.typography.bodyMedium
                )
                // The divider separates the card's sharing section from its microphone section.
                HorizontalDivider(color = dividerColor())
                Text("Microphone", color = primaryTextColor(), style = MaterialTheme.typography.titleSmall)
                Text(
                    "Voice capture requests Android microphone permission only when listening starts. Your audio is sent securely to our AI to transcribe and understand the entry.",
                    color = secondaryTextColor(),
                    style = MaterialTheme.typography.bodySmall
                )
            }
            9 -> Text("Reset usage (debug)", color = secondaryTextColor(), fontSize = 12.sp)
            else -> Text("Use Google photo", maxLines = 1)
        }
    }

    /**
     * There is one shared instance per id. The number passed to each constant must match its
     * branch in invoke, so renumbering changes what a label shows.
     */
    companion object {
        val EnterUnlockCodeLabel = SettingsDialogContent(0)
        val LockOnDeviceLabel = SettingsDialogContent(1)
        val PasteLabel = SettingsDialogContent(2)
        val ClearLabel = SettingsDialogContent(3)
        val HowItWorksCard = SettingsDialogContent(4)
        val UnlockLabel = SettingsDialogContent(5)
        val CancelLabel = SettingsDialogContent(6)
        val RefreshStatusLabel = SettingsDialogContent(7)
        val PrivacyCard = SettingsDialogContent(8)
        val ResetUsageLabel = SettingsDialogContent(9)
        /**
         * Id 10 has no branch of its own and is drawn by the else case.
         */
        val UseGooglePhotoLabel = SettingsDialogContent(10)
    }
}

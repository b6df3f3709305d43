/*
 * Draws one of two Compose layouts from a VoiceInputState, with kind deciding which one on each
 * invocation. Kind 0 shows the live transcript, or a hint when there is none. Any other kind shows
 * a title, a subtitle and a row of suggested questions handed to AssistantChips. The class keeps
 * no state of its own, so every call reads state.text and state.available afresh.
 */
package app.expense.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors as AppColors

// kind 0 draws the voice transcript box, any other kind the assistant header
class AssistantScreenContent(
    val state: VoiceInputState,
    val kind: Int
) {

    /**
     * As an operator, invoke lets an instance be called like a composable function, for example
     * content().
     */
    @Composable
    operator fun invoke() {
        // Only 0 selects the transcript box; every other value, negatives included, falls through
        // to the header.
        when (kind) {
            0 -> Box(modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp)) {
                val text = state.text
                // isBlank treats whitespace-only text as empty, so "  " shows the hint. Non-blank
                // text is capped at three lines and ends with an ellipsis.
                if (text.isBlank()) {
                    // The hint depends on state.available: true shows the speaking prompt and
                    // false shows the unavailable message.
                    val hint = if (state.available) "Start speaking — your words will appear here."
                    else "Voice input isn't available on this device."
                    Text(
                        text = hint,
                        color = AppColors.placeholder(),
                        style = MaterialTheme.typography.bodyMedium
                    )
                } else Text(
                    text = text,
                    color = AppColors.onSurface(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            else -> Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 0.dp)
                    .padding(top = 4.dp, bottom = 20.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The two chained padding calls add up to 16dp on each side, 4dp at the top and
                // 20dp at the bottom of this column.
                Text(
                    text = "Ask RAAS",
                    color = AppColors.onSurface(),
                    style = MaterialTheme.typography.headlineSmall
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = "Ask about your spending — in English, Urdu, or Roman Urdu.",
                    color = AppColors.onSurfaceVariant(),
                    style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp)
                )
                // This 16dp gap separates the subtitle from the chips, twice the 4dp gap between
                // the title and the subtitle.
                Spacer(modifier = Modifier.height(16.dp))
                // The arguments are positional, so their order must match AssistantChips'
                // parameter list; the three suggestion strings are fixed.
                AssistantChips(
                    state,
                    "What do you want to know?",
                    listOf("Spend this month?", "Food kitna?", "vs last month"),
                    null,
                    AppColors.primary()
                )
            }
        }
    }
}

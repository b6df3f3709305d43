/*
 * Draws a label above a single row of pill-shaped question chips tinted with the given colour;
 * tapping a chip passes its text to the callback.
 */
package app.expense.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.textSecondary

/**
 * The Ask panel's example questions under [label], as chips in [color]; a tap hands the question
 * to [onPick] (none given: the chips only show what can be asked). [state] is the panel's voice input.
 */
@Composable
fun AssistantChips(@Suppress("UNUSED_PARAMETER") state: VoiceInputState, label: String, questions: List<String>, onPick: ((String) -> Unit)?, color: Color) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(label, color = textSecondary(), style = MaterialTheme.typography.labelMedium)
        // The row neither scrolls nor wraps, so questions beyond the available width are not moved
        // to a new line; an empty list leaves only the label.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // With onPick null, each chip is disabled and ignores taps. The 999 dp corner radius
            // exceeds half of any chip's height, so the ends are fully rounded. The fill is the
            // colour at 10% alpha and the border at 35%.
            questions.forEach { question ->
                Surface(
                    onClick = { onPick?.invoke(question) },
                    enabled = onPick != null,
                    shape = RoundedCornerShape(999.dp),
                    color = color.copy(alpha = 0.10f),
                    border = BorderStroke(1.dp, color.copy(alpha = 0.35f)),
                ) {
                    Text(question, Modifier.padding(horizontal = 12.dp, vertical = 6.dp), color = color, style = MaterialTheme.typography.labelMedium)
                }
            }
        }
    }
}

/*
 * Draws the voice command panel of the funds screen and picks one of three states from the
 * MutableState holders the caller passes in. While interpreting, it shows a progress text. A
 * recognised command is shown with Confirm and Try again buttons. Otherwise the user either types
 * a command or sees a spoken prompt. Button actions receive the same holders and write back to
 * them, so the next recomposition switches branch. Branch order matters: interpreting wins even
 * while a command is already stored.
 */
package app.fund.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.repository.ActionLambda
import app.expense.model.ContributionModel
import app.expense.ui.ActionRunnerLambda
import app.expense.ui.ButtonStyle
import app.expense.ui.VoiceInputState
import app.theme.ThemeColors as ColorScheme
import app.ui.IconResources
import app.ui.UiHelpers
import app.ui.components.UiComponents
import app.ui.icons.VoiceLabelSpan
import kotlinx.coroutines.CoroutineScope

@Composable
fun VoiceCommandContent(
    items: List<*>,
    scope: CoroutineScope,
    viewModel: FundsViewModel,
    onDone: () -> Unit,
    voiceInput: VoiceInputState,
    iconTint: Color,
    result: MutableState<ContributionModel?>,
    interpreting: MutableState<Boolean>,
    commandText: MutableState<String>,
    typing: MutableState<Boolean>,
) {
    // Reads result once per recomposition, so every branch below sees the same snapshot of the
    // command.
    val command = result.value
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(VoiceLabelSpan.addSpan(), contentDescription = null, modifier = Modifier.size(20.dp), tint = iconTint)
            Spacer(Modifier.size(8.dp))
            Text("Tell RAAS", color = ColorScheme.onSurface(), style = MaterialTheme.typography.headlineSmall)
        }
        Spacer(Modifier.height(4.dp))
        Text("Say a command — “save 80k for car tyres in 2 years”, “set aside 30 thousand”, or “take out 25k from server”.",
            color = ColorScheme.onSurfaceVariant(), style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp, lineHeight = 16.sp))
        Spacer(Modifier.height(16.dp))
        // Interpreting spinner, then the understood command, then text entry or the voice prompt.
        when {
            interpreting.value -> UiComponents.UnderstandingText()
            // A command whose intent is the string UNKNOWN falls through to the entry branch, just
            // like null, so the user can enter another command.
            command != null && command.intent != "UNKNOWN" -> {
                UiComponents.ActivityItem(command, items)
                Spacer(Modifier.height(14.dp))
                // Confirm captures the command read at the top of this composition, together with
                // the scope and onDone.
                UiHelpers.showTextButton("Confirm", ActionRunnerLambda(scope, viewModel, command, onDone, 3))
                Spacer(Modifier.height(8.dp))
                // Try again gets all the state holders, including both modes' flags, so it can
                // change which branch shows next.
                UiHelpers.showTextButton("Try again", DatePickerAction(voiceInput, result, commandText, typing, viewModel, interpreting),
                    style = ButtonStyle.OUTLINE)
            }
            else -> {
                if (typing.value) {
                    UiComponents.TextChip(commandText.value, { commandText.value = it })
                    Spacer(Modifier.height(12.dp))
                    // Interpret is disabled for empty or whitespace-only text, so a blank command
                    // is never sent for interpretation.
                    UiHelpers.showTextButton("Interpret", ActionRunnerLambda(commandText, viewModel, interpreting, result),
                        enabled = !commandText.value.isBlank())
                    // The switch back to voice is offered only when the voice session reports it
                    // is available. ResetAndRunAction clears typing before it restarts listening.
                    if (voiceInput.voiceAvailable) {
                        Spacer(Modifier.height(8.dp))
                        UiHelpers.showTextButton("Use voice instead", ResetAndRunAction(voiceInput, typing, viewModel, interpreting, result),
                            style = ButtonStyle.OUTLINE)
                    }
                    UiComponents.ContentDivider(command)
                } else {
                    IconResources.SayPrompt(voiceInput, "Say what you want to do",
                        listOf("Save 50k for Eid", "Set aside 20k", "Take out 10k"), iconTint = iconTint)
                    Spacer(Modifier.height(12.dp))
                    // The tappable surface's action gets the typing flag. The panel shows text
                    // entry only once that flag becomes true.
                    UiComponents.TappableSurface(ActionLambda(voiceInput, 7, typing))
                    UiComponents.ContentDivider(command)
                }
            }
        }
    }
}

/*
 * Groups several small composable bodies into one class, and invoke picks one of them by lambdaId;
 * every body reads and writes the same MutableState. Depending on the branch, that state is cast
 * to a String (trip name or tag text), a Boolean (show/hide) or a TagUiState, so an instance works
 * only if its state holds the type its lambdaId expects; otherwise the cast throws. Each branch
 * takes the Composer from arg2 and the changed flags from arg3, then either draws or calls
 * skipToGroupEnd.
 */
package app.expense.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.theme.ThemeColors as AppColors
import app.tags.ui.TagUi
import app.ui.TagUiState
import app.ui.money.MoneyScreens
import app.ui.paywall.composeIn
import z6.BinarySuspendAction
import z6.ComposeFunction2

/**
 * Composable-lambda bodies that share one [state]; [lambdaId] selects
 * which body runs.
 */
class TripScreenLambda2(
    val state:    MutableState<Any?>,
    val lambdaId: Int,
) : BinarySuspendAction {
    /**
     * Any lambdaId other than 0–6, negative values included, falls through to the tag text field
     * branch at the end.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any = when (lambdaId) {
        0 -> { // Trip name TextField body
            val innerContent = arg1 as ComposeFunction2
            val composer     = arg2 as Composer
            var bitmask      = (arg3 as Number).toInt()
            // When bits 1–2 are both clear, the flags say nothing about innerContent, so the
            // composer is asked: 0b0100 if it changed, 0b0010 if not; e.g. flags 0 with an
            // unchanged innerContent become 0b0010.
            if (bitmask and 0b0110 == 0) bitmask = bitmask or if (composer.changed(innerContent)) 0b0100 else 0b0010
            // Skips only when the masked flags equal 0b10010 and the composer is skipping;
            // continuing the example, 0b0010 and 0b10011 gives 0b00010, which is not 0b10010, so
            // the body draws.
            if (bitmask and 0b10011 != 0b10010 || !composer.skipping) {
                // Placeholder shown while the field is empty.
                if ((state.value as String).length == 0) {
                    composeIn(composer) {
                    Text(
                        "Trip name",
                        color      = AppColors.hintText(),
                        style      = MaterialTheme.typography.bodyLarge,
                    )
                    }
                }
                // Runs the wrapped field content after the placeholder, passing the flags with bit
                // 0 cleared.
                innerContent(composer, bitmask and 0b1110)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> { // Show / Hide button label
            val composer = arg2 as Composer
            // Skips only when bit 4 is set, bit 0 is clear and the composer is skipping; e.g.
            // flags 16 can skip, while flags 17 always redraw.
            if ((arg3 as Number).toInt() and 0b10001 != 0b10000 || !composer.skipping) {
                composeIn(composer) {
                // A true state shows "Hide" and false shows "Show", so the label names the action
                // a click would take.
                Text(
                    text     = if (state.value as Boolean) "Hide" else "Show",
                    color    = MaterialTheme.colorScheme.primary,
                    fontSize = MoneyScreens.sp(12),
                )
                }
            } else {
                composer.skipToGroupEnd()
            }

            Unit
        }

        // Same flag handling as branch 0, but with a longer placeholder in bodyMedium style.
        2 -> { // Trip name TextField body
            val innerContent = arg1 as ComposeFunction2
            val composer     = arg2 as Composer
            var bitmask      = (arg3 as Number).toInt()
            if (bitmask and 0b0110 == 0) bitmask = bitmask or if (composer.changed(innerContent)) 0b0100 else 0b0010
            if (bitmask and 0b10011 != 0b10010 || !composer.skipping) {
                // Placeholder shown while the field is empty.
                if ((state.value as String).length == 0) {
                    composeIn(composer) {
                    Text(
                        "Trip name (e.g. Faisalabad Trip)",
                        color      = AppColors.hintText(),
                        style      = MaterialTheme.typography.bodyMedium,
                    )
                    }
                }
                innerContent(composer, bitmask and 0b1110)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        3 -> { // List item
            val composer = arg2 as Composer
            if ((arg3 as Number).toInt() and 0b10001 != 0b10000 || !composer.skipping) {
                // Each click inverts the Boolean in state; the flags passed evaluate to 6.
                OnClickHolder.render( {
                    state.value = !(state.value as Boolean)
                }, composer, (0 shl 6) or 0b0110)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        4 -> { // List item
            val composer = arg2 as Composer
            if ((arg3 as Number).toInt() and 0b10001 != 0b10000 || !composer.skipping) {
                // Unlike branch 3, a click only sets the state to true, so repeated clicks leave
                // it true.
                OnClickHolder.render2( {
                    state.value = true
                }, composer, (0 shl 6) or 0b0110)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        5 -> { // Show / Hide button label
            val composer = arg2 as Composer
            if ((arg3 as Number).toInt() and 0b10001 != 0b10000 || !composer.skipping) {
                // Read only for its side effect of initializing the settings statics.
                delayOptions
                composeIn(composer) {
                Text(
                    text     = if (state.value as Boolean) "Hide" else "Show",
                    color    = MaterialTheme.colorScheme.primary,
                    fontSize = MoneyScreens.sp(12),
                )
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        6 -> { // Tags picker body
            val composer = arg2 as Composer
            if ((arg3 as Number).toInt() and 0b10001 != 0b10000 || !composer.skipping) {
                app.tags.ui.TagUi.defaultTagColorHexes
                // setup gets the current TagUiState and a callback that replaces state.value with
                // each new state it reports, which triggers recomposition of readers of state.
                TagUi.setup(
                    state.value as TagUiState,
                    {  state.value = it },
                    composer, 48,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> { // Tag TextField body
            val composer = arg2 as Composer
            if ((arg3 as Number).toInt() and 0b10001 != 0b10000 || !composer.skipping) {
                app.tags.ui.TagUi.defaultTagColorHexes
                // The tag field shows the String in state and writes every edit straight back into
                // it.
                TagUi.textField(
                    state.value as String,
                    {
                        state.value = it
                    },
                    composer, 48,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}

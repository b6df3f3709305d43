/*
 * Builds the trip suggestion card's name field, its two button actions and labels, and the
 * active-trip banner's button label, each as a function object that a caller invokes with a
 * Composer. The name field and ConfirmAction share one MutableState: typing writes the trip name
 * into it and confirming reads it back, so both must be handed the same state. Both actions check
 * the busy flag captured at construction. A click while a trip is being created does nothing until
 * the objects are rebuilt with busy set to false.
 */
package app.expense.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.primaryTextColor

/** The pieces of the trip suggestion card (TripSummaryContent) and the active-trip banner (TagRowContent). */

/**
 * The name field inside the suggestion card's outlined box: edits the trip name held in [state] (a String),
 * with the cursor in [color] (a packed colour). Only variant 1 is called.
 */
class ColoredStateContent(
    private val variant: Int,
    private val color: Long,
    private val state: MutableState<*>,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Unchecked cast: the state must hold a String, or reading name.value in the text field
        // throws.
        val name = state as MutableState<String>
        // Each keystroke writes straight into the shared state, so the card recomposes with the
        // new name and a later ConfirmAction sees it.
        val content: @Composable () -> Unit = {
            BasicTextField(
                value = name.value,
                onValueChange = { name.value = it },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
                singleLine = true,
                textStyle = MaterialTheme.typography.bodyLarge.copy(color = primaryTextColor()),
                cursorBrush = SolidColor(Color(color.toULong())),
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The suggestion card's "Not a trip" click: [onToggle] (dismiss), not while the trip is being created ([busy]). Only variant 0 is called. */
class ToggleAction(
    private val variant: Int,
    private val onToggle: () -> Unit,
    private val busy: Boolean,
) : () -> Unit {
    override fun invoke() {
        // busy is fixed when the object is made, so the click follows the flag as it was at the
        // last recomposition, not at click time.
        if (!busy) onToggle()
    }
}

/** The suggestion card's confirm click: hands the typed trip name in [state] to [onConfirm], not while [busy]. */
class ConfirmAction(
    private val busy: Boolean,
    private val onConfirm: (Any?) -> Unit,
    private val state: MutableState<*>,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        // The state's value is read at click time, so the confirm gets the latest typed name even
        // though this object was built earlier.
        if (!busy) onConfirm(state.value)
    }
}

/** A label that follows [flag]: variant 1 is the create-trip label TripScreenLambda variant 1 draws ("Create trip" / "Creating…"). */
class ToggleLabelContent(
    private val variant: Int,
    private val flag: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The text comes from TripScreenLambda, chosen by variant and flag, and is drawn in the
        // caller's composition.
        val content: @Composable () -> Unit = { TripScreenLambda(variant, flag)() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** Labels of the suggestion card's buttons. */
object TripButtonContent {
    /** The outlined button's label: "Not a trip", the text and padding of ScreenContent2's NOT_A_TRIP_NOTICE slot (left out). */
    @JvmField
    val label: (Composer, Int) -> Unit = object : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            val content: @Composable () -> Unit = {
                Text(
                    "Not a trip",
                    Modifier.padding(horizontal = 18.dp, vertical = 9.dp),
                    color = primaryTextColor(),
                    style = MaterialTheme.typography.labelLarge,
                )
            }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, 0)
        }
    }
}

/**
 * The active-trip banner's button label in [color] (a packed colour). Only variant 6 is called; its word cannot
 * be told from the code: "View", as the banner's action opens the trip.
 */
class ColoredLabelContent(
    private val color: Long,
    private val variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Text(
                "View",
                Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                color = Color(color.toULong()),
                style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.SemiBold),
            )
        }
        // The Long is read as a raw packed Color value, the same way as the cursor colour of the
        // name field.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

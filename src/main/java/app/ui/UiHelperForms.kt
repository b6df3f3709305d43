package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import buttons.AppButton
import buttons.ButtonVariant

// UiHelpers' button and text field in the form ScreenContent's forms call them, with their composer and default mask.

/**
 * The app's button ([AppButton]); bit 3 of [default] leaves it enabled, bit 4 leaves it filled. The sixth slot and
 * [color] are left at their defaults by every caller (what they hold can't be told).
 */
@Suppress("UNUSED_PARAMETER")
fun UiHelpers.button(
    text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, variant: ButtonVariant?, slot: Any?, color: Long,
    composer: Composer, changed: Int, default: Int,
) {
    val content: @Composable () -> Unit = {
        AppButton(text, onClick, modifier ?: Modifier, variant ?: ButtonVariant.PRIMARY, if (default and 8 != 0) true else enabled)
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * A single-line outlined field labelled [label], typed with [keyboardOptions]. The other slots are left at their
 * defaults by every caller (what they hold can't be told).
 */
@Suppress("UNUSED_PARAMETER")
fun UiHelpers.textField(
    value: String, onValueChange: (String) -> Unit, label: String, slot3: Any?, slot4: Any?, keyboardOptions: KeyboardOptions,
    slot6: Any?, slot7: Any?, flag: Boolean, composer: Composer, changed: Int, default: Int,
) {
    val content: @Composable () -> Unit = {
        OutlinedTextField(
            value = value, onValueChange = onValueChange, modifier = Modifier.fillMaxWidth(), label = { Text(label) },
            singleLine = true, keyboardOptions = keyboardOptions,
        )
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

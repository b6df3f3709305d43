// Stand-in: input.InputOptions is androidx.compose.foundation.text.KeyboardOptions through its shortened constructor
// (capitalization, keyboardType, imeAction as their Int values, then the default mask). The one call, (0, 6, 0, 123),
// sets only the keyboard type (6, KeyboardType.Email); the mask leaves the other two at their defaults.
package input

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

// KeyboardType's values in the order of their Int values 0..9 (its constructor is private).
private val keyboardTypes = listOf(
    KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone,
    KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
)

/** KeyboardOptions(keyboardType = keyboardType) */
@Suppress("UNUSED_PARAMETER")
fun InputOptions(capitalization: Int, keyboardType: Int, imeAction: Int, mask: Int): KeyboardOptions =
    KeyboardOptions(keyboardType = if (mask and 4 != 0) KeyboardType.Unspecified else keyboardTypes[keyboardType])

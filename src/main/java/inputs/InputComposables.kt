/*
 * Adapters that let callers holding only a Composer and a changed-flags Int run composable
 * content.
 */
package inputs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import fields.AmountField

/** Input pieces in the form the decompiled callers use (arguments, composer, changed flags). */
object InputComposables {
    /** The app's amount field (AmountField) on [amount], every edit handed to [onAmountChange]. */
    @JvmStatic
    fun amountField(amount: String, onAmountChange: (String) -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        val content: @Composable () -> Unit = { AmountField(amount, onAmountChange) }
        // A composable lambda runs as a function of a Composer and an Int, so after the cast it is
        // called on [composer]. It always gets 0, and the caller's changed flags are not read.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The period switcher's leading glyph: which one can't be told, the rounded date-range glyph, the plainest for a period. */
    @JvmStatic
    fun periodIcon(): ImageVector = Icons.Rounded.DateRange
}

/*
 * Gives back the income editor's column modifier unchanged; the composer argument is accepted but
 * never read.
 */
package modifiers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ModifierHelpers {
    /** The income editor's column modifier, with its composer; what it adds can't be told, so the column keeps [modifier]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun decorate(composer: Composer, modifier: Modifier): Modifier = modifier
}

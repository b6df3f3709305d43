/*
 * Draws one of two icons centred in a Box, picked by variant. Variant 0 draws an 18dp close icon
 * labelled "Close" for accessibility services. Any other value draws a 26dp icon with a null
 * content description, which marks it as decorative.
 */
package app.expenses2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.closeIconTint
import app.theme.iconTint
import app.ui.common.getCloseIcon
import D4.b_2

class CloseButtonContent(private val variant: Int) {

    companion object {
        /**
         * Shared instances, so callers can reuse these two variants instead of creating new ones.
         */
        val zeroVariant = CloseButtonContent(0)
        val oneVariant = CloseButtonContent(1)
    }

    @Composable
    operator fun invoke() {
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
            when (variant) {
                0 -> {
                    Icon(
                        imageVector = getCloseIcon(),
                        contentDescription = "Close",
                        modifier = Modifier.size(18.dp),
                        tint = closeIconTint(),
                    )
                }
                else -> {
                    // Every non-zero variant lands here.
                    Icon(
                        imageVector = b_2.C(),
                        contentDescription = null,
                        modifier = Modifier.size(26.dp),
                        tint = iconTint(),
                    )
                }
            }
        }
    }
}

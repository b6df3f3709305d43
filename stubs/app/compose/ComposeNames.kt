// Stand-ins: app.compose.* as the fund screens' Java files name them (Text and AppTextStyle are Java files):
// Padding = Modifier.padding(horizontal, vertical), FontWeights = FontWeight.Companion, TypographyLocals = LocalTypography.
package app.compose

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object Padding {
    /** Modifier.padding(horizontal.dp, vertical.dp) */
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
}

object FontWeights {
    @JvmField val MEDIUM: FontWeight = FontWeight.Medium
    @JvmField val SEMI_BOLD: FontWeight = FontWeight.SemiBold
}

object TypographyLocals {
    @JvmField val localTypography = material.TypographyKt.localTypography
}

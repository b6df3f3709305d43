/*
 * Draws one of two small chips from two gradient colors, chosen by an integer variant. Variant 0
 * is a box with rounded corners, a diagonal linear gradient and a centered 22dp icon. Any other
 * value is a row with a faint horizontal gradient, a tag icon and a one-line label. The class
 * keeps no state, and calling an instance as a composable draws the chip.
 */
package app.fund.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Sell
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors as AppColors
import app.ui.UiHelpers

/**
 * The colors feed both variants, but only the row variant also uses startColor to tint its icon.
 */
class ActionChipContent(
    val startColor: Color,
    val endColor: Color,
    val variant: Int,
) {
    @Composable
    operator fun invoke() {
        // Every value other than 0 falls to the row chip, so variants 1 and 7 draw the same thing.
        when (this.variant) {
            0 -> {
                val brush = Brush.linearGradient(listOf(startColor, endColor))
                Box(
                    modifier = Modifier.background(brush, RoundedCornerShape(14.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    // The tint comes from the theme's primary color, not from startColor or
                    // endColor, so the two colors change only this chip's background.
                    Icon(imageVector = UiHelpers.getEditIcon(), contentDescription = "Add by voice", modifier = Modifier.size(22.dp), tint = AppColors.primary)
                }
            }
            else -> {
                // An alpha of 0.18 at the start and 0.16 at the end turns both colors into a light
                // wash behind the icon and the muted label.
                val brush2 = Brush.horizontalGradient(listOf(startColor.copy(alpha = 0.18f), endColor.copy(alpha = 0.16f)))
                Row(
                    modifier = Modifier.background(brush2).padding(start = 9.dp, top = 6.dp, end = 11.dp, bottom = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null contentDescription tells accessibility services the icon is
                    // decorative, so the label text carries the meaning.
                    Icon(imageVector = Icons.Rounded.Sell, contentDescription = null, modifier = Modifier.size(14.dp), tint = startColor)
                    // With maxLines = 1, a label that is too wide is cut to one line instead of
                    // making the chip taller.
                    Text(
                        text = "Tags & trips",
                        color = AppColors.mutedText(),
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall.copy(
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 14.sp,
                        ),
                    )
                }
            }
        }
    }
}

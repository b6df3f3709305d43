/*
 * Defines the money screens' tab identifiers and draws one tab chip. The chip's colours, sizes and
 * weight follow two flags: selected tints it with the given colour on a faint fill, and compact
 * shrinks every dimension.
 */
package app.ui.money

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.textSecondaryColor

/** The three money screens of the Expenses / Income / Savings tab row. */
enum class MoneyTab { EXPENSES, INCOME, SAVINGS }

/** One tab of that row: icon and label, tinted with [color] and on a light fill of it while [selected]. */
@Composable
fun MoneyTabChip(
    label: String,
    icon: ImageVector,
    selected: Boolean,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier,
    compact: Boolean,
) {
    // One tint drives both icon and label, so they always change colour together.
    val tint = if (selected) color else textSecondaryColor()
    // Unselected chips have a transparent fill, so only the selected one shows its shape, filled
    // with the colour at 14% alpha.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(if (compact) 9.dp else 11.dp),
        color = if (selected) color.copy(alpha = 0.14f) else Color.Transparent,
    ) {
        // Compact trims the padding from 12×8 to 8×6 dp. spacedBy keeps 5 dp between icon and
        // label and centres them when the chip is wider than its content.
        Row(
            Modifier.padding(horizontal = if (compact) 8.dp else 12.dp, vertical = if (compact) 6.dp else 8.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(if (compact) 14.dp else 16.dp), tint = tint)
            // Compact uses 11 sp instead of 13 sp, and selected raises the weight from Medium to
            // SemiBold.
            Text(
                label,
                color = tint,
                style = MaterialTheme.typography.labelMedium.copy(
                    fontSize = if (compact) 11.sp else 13.sp,
                    fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                ),
            )
        }
    }
}

/*
 * Renders a category as a horizontal row with its icon followed by its display name, sized by the
 * compact flag and the count. The class is itself a composable lambda, so callers pass an instance
 * wherever a `@Composable () -> Unit` slot is expected and Compose calls invoke to emit the row.
 */
package app.expense.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors as ColorScheme
import com.galvivik.app.domain.model.Category

class CategoryLabel2(
    private val compact: Boolean,
    private val category: Category,
    private val count: Int,
    private val hasCustomColor: Boolean,
    private val customColor: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Compact mode narrows the padding to 4dp horizontal and 6dp vertical, and the gap between
        // icon and text to 4dp, against 6dp, 8dp and 5dp otherwise.
        Row(
        modifier = Modifier.padding(horizontal = if (compact) 4.dp else 6.dp, vertical = if (compact) 6.dp else 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(if (compact) 4.dp else 5.dp),
    ) {
        // Compact mode always gives 26 and 12, whatever the count. Otherwise a count of 4 or more
        // shrinks the icon to 30 and 14, so a count of 5 gives 30 and 14 while a count of 3 gives
        // 34 and 16.
        CategoryIcon(category.id, null, size = if (compact) 26 else if (count >= 4) 30 else 34, iconSize = if (compact) 12 else if (count >= 4) 14 else 16)
        // The custom color is used only when hasCustomColor is true. Compact text drops to 9sp
        // with a 10sp line height and is clipped after three lines, while regular text ellipsizes
        // after two.
        Text(
            text = category.displayName,
            color = if (hasCustomColor) customColor else ColorScheme.defaultTextColor(),
            style = if (compact) MaterialTheme.typography.labelSmall.copy(
                fontWeight = FontWeight.Normal,
                fontSize = 9.sp,
                lineHeight = 10.sp,
            ) else MaterialTheme.typography.labelMedium,
            textAlign = TextAlign.Center,
            maxLines = if (compact) 3 else 2,
            overflow = if (compact) TextOverflow.Clip else TextOverflow.Ellipsis,
        )
    }
}
}

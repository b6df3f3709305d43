package app.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.expense.ui.categoryStyleRowContent
import app.theme.ThemeColors

/** The fund's look, drawn by the first commit's categoryStyleRowContent ([category] its icon key, in [color]); a tap opens the colour choice. */
@Composable
fun AppearanceButton(category: String, color: Color, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = ThemeColors.surface(),
        border = BorderStroke(1.dp, ThemeColors.outline()),
    ) {
        categoryStyleRowContent(category, color)()
    }
}

package app.ui.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.expense.ui.ButtonStyle
import app.theme.ThemeColors

/** The app's full-width button filled with [color]; another [style] is drawn by buttons.AppButton (outlined or text). */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = ThemeColors.accent(),
    style: ButtonStyle = ButtonStyle.PRIMARY,
) {
    if (style == ButtonStyle.PRIMARY) {
        Button(
            onClick = onClick,
            modifier = modifier.fillMaxWidth().height(48.dp),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = color),
        ) { Text(text) }
    } else {
        buttons.AppButton(text, onClick, modifier, style)
    }
}

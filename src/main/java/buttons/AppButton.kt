package buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors

/** How an AppButton is drawn. */
enum class ButtonVariant { PRIMARY, OUTLINE, TEXT }

/** The app's full-width button: filled (primary), outlined or plain text. */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: ButtonVariant = ButtonVariant.PRIMARY,
    enabled: Boolean = true,
) {
    val shape = RoundedCornerShape(14.dp)
    val sized = modifier.fillMaxWidth().height(48.dp)
    when (variant) {
        ButtonVariant.PRIMARY -> Button(
            onClick = onClick, modifier = sized, enabled = enabled, shape = shape,
            colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.accent()),
        ) { Text(text) }
        ButtonVariant.OUTLINE -> OutlinedButton(onClick = onClick, modifier = sized, enabled = enabled, shape = shape) {
            Text(text, color = ThemeColors.textPrimary())
        }
        ButtonVariant.TEXT -> TextButton(onClick = onClick, modifier = sized, enabled = enabled, shape = shape) {
            Text(text, color = ThemeColors.accent())
        }
    }
}

package app.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Look of a [PrimaryActionButton]: filled, outlined or plain text. */
enum class ButtonVariant { FILLED, OUTLINE, TEXT }

/** A full-width action button of the given [variant]. */
@Composable
fun PrimaryActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    variant: ButtonVariant = ButtonVariant.FILLED,
) {
    val m = modifier.fillMaxWidth().height(48.dp)
    val shape = RoundedCornerShape(14.dp)
    val label: @Composable () -> Unit = { Text(text, fontWeight = FontWeight.SemiBold) }
    when (variant) {
        ButtonVariant.FILLED -> Button(onClick = onClick, modifier = m, enabled = enabled, shape = shape) { label() }
        ButtonVariant.OUTLINE -> OutlinedButton(onClick = onClick, modifier = m, enabled = enabled, shape = shape) { label() }
        ButtonVariant.TEXT -> TextButton(onClick = onClick, modifier = m, enabled = enabled, shape = shape) { label() }
    }
}

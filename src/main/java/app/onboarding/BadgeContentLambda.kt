/*
 * Draws a small bold label as composable content. The class itself is the function type, so an
 * instance can be passed anywhere a @Composable () -> Unit is expected.
 */
package app.onboarding

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppPalette

/** Content of a pill badge in the palette's accent; kind 1 marks the plan in use. */
class BadgeContentLambda(private val kind: Int, private val palette: AppPalette) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // Kind 1 shows ACTIVE; every other value, 0 included, shows PLUS.
        Text(
            text = if (kind == 1) "ACTIVE" else "PLUS",
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            color = palette.accent,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

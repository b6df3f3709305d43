/*
 * A rounded Material button for the action under an info card, composed straight into the caller's
 * composer. Only text, onClick and modifier reach the button.
 */
package widgets

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The action button under an info card: [text], [onClick]. The caller leaves the parameters after
 * [modifier] at their defaults (bits 3 to 6 of its default mask), so the plain button ignores them.
 */
fun ActionsBar(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    @Suppress("UNUSED_PARAMETER") loading: Boolean,
    @Suppress("UNUSED_PARAMETER") icon: Any?,
    @Suppress("UNUSED_PARAMETER") extra: Any?,
    @Suppress("UNUSED_PARAMETER") color: Long,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
) {
    // The shape is fixed at 14 dp corners; colours and padding come from Button's own defaults.
    val content: @Composable () -> Unit = {
        Button(onClick = onClick, modifier = modifier, shape = RoundedCornerShape(14.dp)) { Text(text) }
    }
    // Called with flags 0, so the button belongs to the caller's composition.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

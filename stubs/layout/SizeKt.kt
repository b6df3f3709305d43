// Stand-in: layout.SizeKt is androidx.compose.foundation.layout.SizeKt (size, width; sizes in dp). The Kotlin files
// name the real facade class, which Kotlin cannot see; their import points here.
package layout

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SizeKt {
    /** Modifier.size(size.dp) */
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    /** Modifier.width(width.dp) */
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}

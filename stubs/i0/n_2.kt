// Stand-in: i0.n_2 is androidx.compose.ui.Modifier.Companion (field v = the Modifier.Companion object).
package i0

import androidx.compose.ui.Modifier

object n_2 {
    @JvmField val v: Modifier = Modifier
}

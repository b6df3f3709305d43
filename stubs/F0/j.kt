// Stand-in: F0.j is androidx.compose.ui.layout.ContentScale.Companion (a = Crop).
// Its other member b (passed as an Image contentScale) is not written: which scale it is, is not known.
package F0

import androidx.compose.ui.layout.ContentScale

object j {
    @JvmField
    val a: ContentScale = ContentScale.Crop
}

// Stand-in: T2.w_2 holds coil-compose's LocalImageLoader as a = a composition local of an image loader, null unless
// provided (coil3's compose artifact is not on the class path; nothing in the app provides one).
package T2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import coil3.ImageLoader

object w_2 {
    @JvmField
    val a: ProvidableCompositionLocal<ImageLoader?> = staticCompositionLocalOf { null }
}

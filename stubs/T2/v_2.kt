// Stand-in: T2.v_2 holds coil-compose's DefaultModelEqualityDelegate as the field a (models compared with equals) and the
// AsyncImage(state, modifier, transform, onState, alignment, contentScale, alpha, colorFilter, filterQuality, clipToBounds)
// composable as a: coil3-compose is not on the class path, so it hands on to coil3's ImageLoader.execute and draws the
// loaded bitmap with Compose's Image (nothing while loading or when the load fails; transform and onState are not used).
package T2

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.toBitmap

object v_2 {
    @JvmField
    val a: (Any?, Any?) -> Boolean = { first, second -> first == second }

    @JvmStatic
    fun a(
        state: p_2, modifier: Modifier, transform: (Any?) -> Any?, onState: ((Any?) -> Unit)?, alignment: Alignment,
        contentScale: ContentScale, alpha: Float, colorFilter: ColorFilter?, filterQuality: Int, clipToBounds: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        // The state's modelEqualityDelegate is never read: the load restarts whenever state.model
        // changes by equals. Image always gets a null contentDescription, where AsyncImage passes
        // the caller's.
        val content: @Composable () -> Unit = {
            val context = LocalContext.current
            val bitmap by produceState<ImageBitmap?>(null, state.model) {
                val result = state.imageLoader.execute(ImageRequest.Builder(context).data(state.model).build())
                value = (result as? SuccessResult)?.image?.toBitmap()?.asImageBitmap()
            }
            bitmap?.let {
                val quality = when (filterQuality) {
                    0 -> FilterQuality.None
                    2 -> FilterQuality.Medium
                    3 -> FilterQuality.High
                    else -> FilterQuality.Low
                }
                Image(it, null, if (clipToBounds) modifier.clipToBounds() else modifier, alignment, contentScale, alpha, colorFilter, quality)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

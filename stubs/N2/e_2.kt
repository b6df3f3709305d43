// Stand-in: N2.e_2 (R8-merged statics): t = coil's newImageLoader(context) (coil3's ImageLoader.Builder(context).build());
// M = the rounded Savings icon, beside InsightCard's "savings_rate" (which icon is guessed); g = the brand mark at the
// top of AuthHeader, handed on to the app's BrandLogo (which of its two flags does what is guessed: the last one shows
// the app's name beside the mark).
package N2

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Savings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.components.BrandLogo
import coil3.ImageLoader
import com.galvivik.app.R

object e_2 {
    @JvmStatic
    fun t(context: Context): ImageLoader = ImageLoader.Builder(context).build()

    @JvmStatic
    fun M(): ImageVector = Icons.Rounded.Savings

    /** BrandLogo(modifier) with [showName], else the brand mark alone; bit 0 of [defaults]: modifier left out */
    @JvmStatic
    fun g(modifier: Modifier?, compact: Boolean, showName: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val used = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        val content: @Composable () -> Unit = {
            if (showName) BrandLogo(used)
            else Image(painterResource(R.drawable.ic_brand_mark), contentDescription = null, modifier = used.size(28.dp))
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

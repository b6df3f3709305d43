// Stand-in: k1.FontLoader is androidx.core.content.res.ResourcesCompat (getFont).
package k1

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

object FontLoader {
    @JvmStatic
    fun getFont(context: Context, id: Int): Typeface? = ResourcesCompat.getFont(context, id)
}

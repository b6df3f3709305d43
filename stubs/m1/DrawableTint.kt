// Stand-in: m1.DrawableTint is androidx.core.graphics.drawable.DrawableCompat (setTint).
package m1

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

object DrawableTint {
    @JvmStatic
    fun setTint(drawable: Drawable, tint: Int) = DrawableCompat.setTint(drawable, tint)
}

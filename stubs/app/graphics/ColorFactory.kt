// Stand-in: app.graphics.ColorFactory is androidx.compose.ui.graphics.ColorKt (Color(Long), Color(Int)) giving the packed long.
package app.graphics

import androidx.compose.ui.graphics.Color

object ColorFactory {
    /** Color(argb: Long) */
    @JvmStatic fun fromArgb(argb: Long): Long = Color(argb).value.toLong()

    /** Color(argb: Int) */
    @JvmStatic fun fromArgbInt(argb: Int): Long = Color(argb).value.toLong()
}

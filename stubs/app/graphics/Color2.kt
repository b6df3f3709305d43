// Stand-in: app.graphics.Color2 is androidx.compose.ui.graphics.Color on its packed long (equals, toString, hashCode,
// Transparent, copy(alpha)).
package app.graphics

import androidx.compose.ui.graphics.Color

object Color2 {
    /** Color.Transparent */
    @JvmField val transparent: Long = Color.Transparent.value.toLong()

    /** Color(a) == Color(b) */
    @JvmStatic fun colorEquals(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

    /** Color(value).toString() */
    @JvmStatic fun colorToString(value: Long): String = Color(value.toULong()).toString()

    /** Color(value).hashCode() */
    @JvmStatic fun composeHashCode(value: Long): Int = Color(value.toULong()).hashCode()

    /** Color(value).copy(alpha = alpha) */
    @JvmStatic fun withAlpha(alpha: Float, value: Long): Long = Color(value.toULong()).copy(alpha = alpha).value.toLong()
}

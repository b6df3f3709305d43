// Stand-in: app.strings.StringBuilders is the data-class toString tail for a Compose Color field: sb.append(Color.toString()).append(suffix).toString().
package app.strings

import androidx.compose.ui.graphics.Color

object StringBuilders {
    @JvmStatic
    fun appendAndBuild(sb: StringBuilder, color: Long, suffix: String): String =
        sb.append(Color(color.toULong()).toString()).append(suffix).toString()

    /** sb.append(text).append(suffix).toString() (the field already rendered as text) */
    @JvmStatic
    fun appendAndBuild(sb: StringBuilder, text: String, suffix: String): String =
        sb.append(text).append(suffix).toString()
}

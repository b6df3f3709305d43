// Stand-in: Q0.f_2 is androidx.compose.ui.text.AnnotatedString (v = text); Q0.I_2 is TextRange's statics
// (e = min, d = max).
package Q0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange

typealias f_2 = AnnotatedString

/** text */
val AnnotatedString.v: String get() = text

object I_2 {
    /** range.min */
    @JvmStatic fun e(range: TextRange): Int = range.min
    /** range.max */
    @JvmStatic fun d(range: TextRange): Int = range.max
}

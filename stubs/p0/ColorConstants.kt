// Stand-in: Color.g as Kotlin callers name it: one of Color.Companion's constants, taken as Transparent (the border of an
// enabled accent button; which constant R8 named g is a guess).
package p0

import androidx.compose.ui.graphics.Color

val Color.Companion.g: Color get() = Color.Transparent

// Stand-in: FontWeight.C as Kotlin callers name it: FontWeight.Companion's Bold (as V0.z_2.C).
package V0

import androidx.compose.ui.text.font.FontWeight

val FontWeight.Companion.C: FontWeight get() = FontWeight.Bold

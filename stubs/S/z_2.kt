// Stand-in: S.z_2 is androidx.compose.material3.ColorScheme; R8 field names in declaration order
// (a primary, n background) as extension properties giving the packed color long.
package S

import androidx.compose.material3.ColorScheme

typealias z_2 = ColorScheme

/** primary */
val ColorScheme.a: Long get() = primary.value.toLong()
/** background */
val ColorScheme.n: Long get() = background.value.toLong()

// Stand-in: Dp.compareTo(Dp) in its compiled form, where the Dp on the right is unboxed to its float value (compareTo-0680j_4(float)).
@file:JvmName("DpCompareC5")
package androidx.compose.ui.unit

/** this.compareTo(other.dp) */
operator fun Dp.compareTo(other: Float): Int = compareTo(other.dp)

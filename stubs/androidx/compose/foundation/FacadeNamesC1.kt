// Stand-in: androidx.compose.foundation.BackgroundKt is the JVM file facade of Background.kt, which Kotlin source cannot
// name. This top-level value carries the name for Kotlin callers and hands on to Modifier.background(color, shape).
@file:JvmName("FacadeNamesC1")
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

val BackgroundKt: BackgroundKtNamesC1 = BackgroundKtNamesC1

object BackgroundKtNamesC1 {
    /** Modifier.background(Color(color), shape) on the packed color long */
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}

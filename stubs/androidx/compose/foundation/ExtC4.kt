// Stand-in: Modifier.background(color, shape) in its compiled form (BackgroundKt.background-bw27NRU), taking the colour
// as the packed long that hand-written composer code passes; hands on to the real modifier.
@file:JvmName("BackgroundExtC4")
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Modifier.background(Color(color), shape) */
fun Modifier.background(color: Long, shape: Shape): Modifier = background(Color(color.toULong()), shape)

// Stand-in: the compiled forms of Compose layout composables as hand-written composer code calls them (explicit
// composer and $changed), for Kotlin callers; each hands on to the real compiled method through ComposedFormsC4.
@file:JvmName("ExtC4")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** columnMeasurePolicy(verticalArrangement, horizontalAlignment) */
fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int):
    MeasurePolicy = ComposedFormsC4.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed)

/** Box(modifier) */
fun Box(modifier: Modifier, composer: Composer, changed: Int) = ComposedFormsC4.box(modifier, composer, changed)

/** WindowInsetsHolder.current() ($changed 0); the type is left to inference, since the internal class written out here
 *  does not reach the caller's member lookup */
internal fun WindowInsetsHolder.Companion.current(composer: Composer) = ComposedFormsC4.currentInsets(composer, 0)

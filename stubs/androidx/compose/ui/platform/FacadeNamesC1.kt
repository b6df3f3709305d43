// Stand-in: androidx.compose.ui.platform.AndroidCompositionLocals_androidKt is the JVM file facade of
// AndroidCompositionLocals.android.kt, which Kotlin source cannot name. This top-level value carries the name for
// Kotlin callers; b = LocalContext (its callers read a Context from it).
@file:JvmName("FacadeNamesC1")
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * Java reaches this through a getter, not a static facade class.
 */
val AndroidCompositionLocals_androidKt: AndroidCompositionLocalsNamesC1 = AndroidCompositionLocalsNamesC1

object AndroidCompositionLocalsNamesC1 {
    /** LocalContext */
    val b: ProvidableCompositionLocal<Context> get() = LocalContext
}

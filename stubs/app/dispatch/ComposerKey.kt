// Stand-in: app.dispatch.ComposerKey is androidx.compose.runtime.CompositionLocalMap (R8-merged with Composer.Empty
// and neverEqualPolicy() as members of its companion).
package app.dispatch

import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.neverEqualPolicy

typealias ComposerKey = CompositionLocalMap

/** Composer.Empty */
val CompositionLocalMap.Companion.empty: Any get() = RealComposer.Empty

/** neverEqualPolicy() */
val CompositionLocalMap.Companion.neverEqualPolicy: SnapshotMutationPolicy<Any?> get() = neverEqualPolicy()

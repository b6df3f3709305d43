// Stand-in: app.dispatch.Composer is androidx.compose.runtime.Composer; invented member names as extensions.
package app.dispatch

import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.CompositionLocalMap

typealias Composer = RealComposer

/** ComposerImpl.end(isNode): endNode() for a node group, else the end of a replace group. */
fun RealComposer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
/** same as endGroup(isNode) */
fun RealComposer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
/** skipping */
fun RealComposer.isSkipping(): Boolean = skipping
/** skipping */
fun RealComposer.canSkip(): Boolean = skipping
/** currentCompositionLocalMap */
fun RealComposer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
/** currentCompositionLocalMap */
fun RealComposer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
/** changed(Boolean) */
fun RealComposer.changedBoolean(value: Boolean): Boolean = changed(value)

// Stand-in: runtime.ComposerImpl is androidx.compose.runtime.ComposerImpl (internal in Compose), used through its
// interface androidx.compose.runtime.Composer; end(isNode) as an extension.
package runtime

import androidx.compose.runtime.Composer

typealias ComposerImpl = Composer

/** ComposerImpl.end(isNode): endNode() for a node group, else endReplaceGroup() (both are end(isNode)). */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

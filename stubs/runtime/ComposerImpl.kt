// Stand-in: runtime.ComposerImpl is androidx.compose.runtime.Composer (ComposerImpl is internal to the runtime);
// end(isNode) as an extension.
package runtime

import androidx.compose.runtime.Composer

typealias ComposerImpl = Composer

/** ComposerImpl.end(isNode): endNode() for a node group, else the end of a replace group. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

// Stand-in: app.memo.ComposeMemoizer is an R8-outlined Composer sequence: nextGroupChanged(composer, isNode, key, value)
// closes the open group (ComposerImpl.end(isNode)), opens the next replaceable group and returns changed(value).
// Its other members (t, m, compute, memoize, used from Java) are not written: their meaning is not known.
package app.memo

import androidx.compose.runtime.Composer

object ComposeMemoizer {
    /** end(isNode); startReplaceableGroup(key); changed(value) */
    @Suppress("DEPRECATION")
    @JvmStatic fun nextGroupChanged(composer: Composer, isNode: Boolean, key: Int, value: Any?): Boolean {
        if (isNode) composer.endNode() else composer.endReplaceableGroup()
        composer.startReplaceableGroup(key)
        return composer.changed(value)
    }
}

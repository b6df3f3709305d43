// Stand-in: k2.a_2 is an R8-outlined Composer sequence: t(key, composer, isNode) closes the open group
// (ComposerImpl.end(isNode)), opens the next replace group and returns its remembered value.
package k2

import androidx.compose.runtime.Composer

object a_2 {
    /** end(isNode); startReplaceGroup(key); rememberedValue() */
    @JvmStatic fun t(key: Int, composer: Composer, isNode: Boolean): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}

// Stand-in: O6.n_2 is an R8-outlined helper class: x(x, y) = a new androidx.compose.ui.graphics.vector.PathBuilder
// (kotlin.jvm.internal.B_2) with moveTo(x, y); y(composer, a, b, c) = three ComposerImpl.end(isNode) calls in that
// order (endNode for true, endReplaceGroup for false).
package O6

import W.s
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.B_2

object n_2 {
    /** PathBuilder().moveTo(x, y) */
    @JvmStatic fun x(x: Float, y: Float): B_2 = B_2().also { it.j(x, y) }

    /** end(a); end(b); end(c) */
    @JvmStatic fun y(composer: Composer, a: Boolean, b: Boolean, c: Boolean) {
        composer.s(a)
        composer.s(b)
        composer.s(c)
    }
}

// Stand-in: u.B_2 is androidx.compose.animation.EnterExitTransitionKt as R8 left it: b = fadeIn, c = fadeOut (animation
// spec and the $default mask; the alpha argument, always defaulted, is gone), e = slideInVertically(initialOffsetY),
// g = slideOutVertically(targetOffsetY), as the overlay in app/expense/ui2/TransactionsScreen.kt that "slides down into
// view" uses them.
package u

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

/**
 * No alpha argument exists here, so fades always use the library's default alpha of zero, unlike
 * fadeIn and fadeOut, which accept one.
 */
object B_2 {
    /** fadeIn(animationSpec); mask bit 1 = the default spec */
    @JvmStatic fun b(spec: FiniteAnimationSpec<Float>?, mask: Int): EnterTransition = if (mask and 1 != 0) fadeIn() else fadeIn(spec!!)

    /** fadeOut(animationSpec); mask bit 1 = the default spec */
    @JvmStatic fun c(spec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition = if (mask and 1 != 0) fadeOut() else fadeOut(spec!!)

    /** slideInVertically(initialOffsetY = offset) */
    @JvmStatic fun e(offset: (Int) -> Int): EnterTransition = slideInVertically(initialOffsetY = offset)

    /** slideOutVertically(targetOffsetY = offset) */
    @JvmStatic fun g(offset: (Int) -> Int): ExitTransition = slideOutVertically(targetOffsetY = offset)
}

/*
 * Drives the onboarding pager's next button as a suspend function object that either animates one
 * page forward or finishes.
 */
package app.onboarding

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The onboarding pages' count, as the next button reads it. */
class OnboardingState(val pageCount: Int)

/** The onboarding next button: scrolls on to the next page, or on the last page runs [onDone]. */
class OnboardingLambda(
    private val pagerState: PagerState,
    private val state: OnboardingState,
    private val onDone: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With pageCount 3, pages 0 and 1 scroll on to 1 and 2, and page 2 calls onDone; with a
        // pageCount of 1 or less, onDone runs at once.
        if (pagerState.currentPage < state.pageCount - 1) pagerState.animateScrollToPage(pagerState.currentPage + 1)
        else onDone()
    }
}

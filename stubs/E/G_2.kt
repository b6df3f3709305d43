// Stand-in: E.G_2 is androidx.compose.foundation.pager.PagerState (j() = currentPage).
package E

import androidx.compose.foundation.pager.PagerState

typealias G_2 = PagerState

/** PagerState.currentPage */
fun PagerState.j(): Int = currentPage

/*
 * Wraps the funds screen body in a padded, full-size box with a background color and
 * pull-to-refresh. A pull calls the view model's refresh, and the indicator shows whatever
 * isRefreshing currently holds. This class never writes isRefreshing, so the spinner stays until
 * some other code sets it to false. The remaining state holders and callbacks pass straight
 * through to FundRefreshBody.
 */
package app.fund.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class FundRefreshContent(
    val viewModel: FundsViewModel,
    val isRefreshing: MutableState<Boolean>,
    val onRetry: () -> Unit,
    val fundState: MutableState<FundsUiState?>,
    val detailState: MutableState<FundDetailUiState?>,
    val historyState: MutableState<List<app.fund.repository.FundContribution>?>,
    val onAction: (Any?) -> Unit,
    val navState: MutableState<app.ui.FundsNavState?>,
    val sortState: MutableState<FundSort?>,
    val filterState: MutableState<FundFilter?>,
    val scrollState: MutableState<Pair<Int, Int>?>,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Padding is applied before background, so the background color fills only the area inside
        // the given padding.
        Box(
            modifier = Modifier.fillMaxSize().padding(padding).background(MaterialTheme.colorScheme.background),
        ) {
            PullToRefreshBox(
                isRefreshing = isRefreshing.value,
                onRefresh = { viewModel.refresh() },
                modifier = Modifier.fillMaxSize(),
            ) {
                // onRetry and onAction come last here, an order that differs from the constructor,
                // so the arguments must be matched by position.
                FundRefreshBody(fundState, detailState, historyState, navState, sortState, filterState, scrollState, onRetry, onAction)
            }
        }
    }
}

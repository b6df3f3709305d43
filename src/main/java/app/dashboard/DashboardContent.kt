/*
 * Returns the Scaffold body lambda. It reads isRefreshing from refreshState, so the indicator
 * follows that state, and wraps a LazyColumn in a PullToRefreshBox whose pull gesture calls
 * viewModel.refreshDashboard. The Scaffold padding is applied before the background, so the
 * background fills only the padded area.
 */
package app.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Conteúdo do Dashboard: lista rolável dentro de um PullToRefreshBox, recebendo o padding do Scaffold. */
@OptIn(ExperimentalMaterial3Api::class)
fun DashboardContent(
    viewModel: DashboardViewModel,
    refreshState: State<DashboardUiState>,
    onRefresh: () -> Unit,
    onSelect: () -> Unit,
    content: @Composable (Any, Any) -> Unit,
    onDismiss: () -> Unit,
    chartData: MutableState<Any>,
): @Composable (PaddingValues) -> Unit = { padding ->
    val isRefreshing = refreshState.value.isRefreshing

    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = viewModel::refreshDashboard,
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .background(MaterialTheme.colorScheme.background),
    ) {
        // The list leaves 10 dp above the first item, 16 dp below the last and 7 dp between items.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(top = 10.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(7.dp),
        ) {
            // The items come from dashboardItems, which receives the view model, state, callbacks
            // and chartData as passed in.
            dashboardItems(viewModel, refreshState, onRefresh, onSelect, content, onDismiss, chartData)
        }
    }
}

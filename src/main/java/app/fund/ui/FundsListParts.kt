package app.fund.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import com.galvivik.app.domain.model.Fund
import com.galvivik.app.domain.model.FundCalculator
import com.galvivik.app.domain.model.FundOverview

/** A fund's detail as a funds screen holds it beside the list; nothing in the built screens reads its fields. */
class FundDetailUiState

/** The order a funds list is sorted in; no order is named by the built screens. */
class FundSort

/** Which funds a funds list shows; no filter is named by the built screens. */
class FundFilter

/**
 * The funds list under the refresh box: the overview of all funds above it, then the list
 * (PullToRefreshContent) drawn from [fundState]; a fund's tap goes to [onAction] with its id.
 * The detail, history, navigation, sort, filter and scroll states are carried for the screen.
 */
@Composable
fun BoxScope.FundRefreshBody(
    fundState: MutableState<FundsUiState?>,
    detailState: MutableState<FundDetailUiState?>,
    historyState: MutableState<List<app.fund.repository.FundContribution>?>,
    navState: MutableState<app.ui.FundsNavState?>,
    sortState: MutableState<FundSort?>,
    filterState: MutableState<FundFilter?>,
    scrollState: MutableState<Pair<Int, Int>?>,
    onRetry: () -> Unit,
    onAction: (Any?) -> Unit,
) {
    val state = fundState.value ?: FundsUiState()
    val loadingState = remember { mutableStateOf(true) }
    val emptyState = remember { mutableStateOf(false) }
    val fundsState = remember { mutableStateOf(emptyList<Fund>()) }
    val titleState = remember { mutableStateOf<String?>("Future funds") }
    val subtitleState = remember { mutableStateOf<String?>("Set money aside every month for the costs that come later.") }
    val selectedState = remember { mutableStateOf<Fund?>(null) }
    val errorState = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(state) {
        loadingState.value = state.isLoading
        emptyState.value = state.funds.isEmpty()
        fundsState.value = state.funds
    }
    val onFundClick = remember(onAction) { { id: String -> onAction(id) } }
    Column(Modifier.fillMaxSize()) {
        FundsOverview(state.overview ?: FundCalculator.buildOverview(state.funds, 0.0))
        Box(Modifier.fillMaxWidth().weight(1f)) {
            PullToRefreshContent(loadingState, emptyState, fundsState, titleState, subtitleState, selectedState, errorState, onRetry, onFundClick)
        }
    }
}

/** The overview card of all funds (FundOverviewCard), with the figures it is given derived here; [monthlyHistory] as FundComposables passes it. */
@Composable
internal fun FundsOverview(overview: FundOverview, monthlyHistory: List<Double> = emptyList()) {
    val progress = if (overview.totalTarget > 0.0) (overview.totalEarmarked / overview.totalTarget).toFloat() else 0f
    val remaining = (overview.totalTarget - overview.totalEarmarked).coerceAtLeast(0.0)
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 8.dp),
        shape = RoundedCornerShape(16.dp),
        color = ThemeColors.surface(),
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            FundOverviewCard(
                overview, monthlyHistory, progress, ThemeColors.primary(), ThemeColors.primary(), remaining,
                if (overview.onTrackDelta < 0) ThemeColors.error() else ThemeColors.onSurface(),
            )
        }
    }
}

/** The list's heading ([titleState], [subtitleState]) and a refresh button ([onRetry]). */
@Composable
fun FundsHeader(onRetry: () -> Unit, titleState: MutableState<String?>, subtitleState: MutableState<String?>) {
    Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            titleState.value?.let { Text(it, style = MaterialTheme.typography.titleLarge, color = ThemeColors.onSurface()) }
            subtitleState.value?.let { Text(it, style = MaterialTheme.typography.bodySmall, color = ThemeColors.onSurfaceVariant()) }
        }
        IconButton(onClick = onRetry) { Icon(Icons.Rounded.Refresh, "Refresh", tint = ThemeColors.onSurfaceVariant()) }
    }
}

/** A spinner while the funds load ([loadingState]); nothing once they are there or when there are none ([emptyState]). */
@Composable
fun FundsHero(loadingState: MutableState<Boolean>, emptyState: MutableState<Boolean>) {
    if (loadingState.value) {
        Row(Modifier.fillMaxWidth().padding(24.dp), horizontalArrangement = Arrangement.Center) { CircularProgressIndicator() }
    }
}

/** The list's notice: the last error ([errorState]) when there is one. The funds and the selected fund are carried for it. */
@Composable
fun FundsActions(fundsState: MutableState<List<Fund>>, selectedState: MutableState<Fund?>, errorState: MutableState<String?>) {
    val error = errorState.value ?: return
    Text(error, Modifier.padding(horizontal = 16.dp), color = ThemeColors.error(), style = MaterialTheme.typography.bodySmall)
}

/** No funds yet: what a fund is for. */
@Composable
fun FundsEmptyState() {
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        emptyIcon()
        Text("No funds yet", style = MaterialTheme.typography.titleMedium, color = ThemeColors.onSurface())
        Text("Create a fund for a cost that comes later, and set money aside for it every month.", style = MaterialTheme.typography.bodySmall, color = ThemeColors.onSurfaceVariant())
    }
}

/** The label above the fund cards. */
@Composable
fun FundsListLabel() {
    Text("Your funds", Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleMedium, color = ThemeColors.onSurface())
}

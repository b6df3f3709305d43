/*
 * Builds the full-screen lazy lists for the funds and savings screens, each from a remembered
 * content lambda that hands the rows to that screen's list-building function. The funds list keeps
 * LazyColumn's own scroll state, while the savings list uses the listState passed in by the
 * caller.
 */
package app.fund.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.expense.ui2.SavingsViewModel
import app.expense.ui2.renderSavingsList
import com.galvivik.app.domain.model.Fund

@Composable
fun BoxScope.PullToRefreshContent(
    loadingState: MutableState<Boolean>,
    emptyState: MutableState<Boolean>,
    fundsState: MutableState<List<Fund>>,
    titleState: MutableState<String?>,
    subtitleState: MutableState<String?>,
    selectedState: MutableState<Fund?>,
    errorState: MutableState<String?>,
    onRefresh: () -> Unit,
    onFundClick: (String) -> Unit
) {
    // Title, subtitle, selected and error states are not keys, so passing new instances of them
    // keeps the lambda that captured the old ones until a keyed value changes.
    val content: LazyListScope.() -> Unit = remember(onRefresh, loadingState, emptyState, fundsState, onFundClick) {
        {
            renderFundList(titleState, subtitleState, loadingState, emptyState, fundsState, selectedState, errorState, onRefresh, onFundClick)
        }
    }
    // Bottom padding of 24 dp leaves space below the last fund card.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(top = 4.dp, bottom = 24.dp),
        content = content
    )
}

/**
 * Same structure as the funds list, but the caller's listState lets it read and control the scroll
 * position.
 */
@Composable
fun BoxScope.SavingsPullToRefreshContent(
    listState: LazyListState,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    overviewState: MutableState<*>,
    onSeeFuture: () -> Unit,
    rangeState: MutableState<*>,
    viewModel: SavingsViewModel,
    headerState: MutableState<*>,
    incomeEditorState: MutableState<*>
) {
    // headerState and incomeEditorState are left out of the keys, so a new instance of either
    // keeps the lambda built with the old one.
    val content: LazyListScope.() -> Unit = remember(onFirstAction, onSecondAction, overviewState, onSeeFuture, rangeState, viewModel) {
        {
            // renderSavingsList takes these values in a different order from this function's
            // parameters, so check each position when adding or moving an argument.
            renderSavingsList(onFirstAction, onSecondAction, headerState, overviewState, onSeeFuture, incomeEditorState, viewModel, rangeState)
        }
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(top = 4.dp, bottom = 20.dp),
        content = content
    )
}

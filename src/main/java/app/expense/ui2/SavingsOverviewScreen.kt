/*
 * Lays out the savings overview as three stacked layers in one full-size box. The bottom layer is
 * a pull-to-refresh body. Above it, a filter banner slides down from the top while loadingState is
 * true, and an AI panel slides up from the bottom while the status state reports visible. zIndex 2
 * and 3 keep the panel above the banner and both above the body. All state is passed in, and this
 * function only reads it and forwards it to the children.
 */
package app.expense.ui2

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SavingsOverviewScreen(viewModel: ExpenseOverviewViewModel, visibleState: androidx.compose.runtime.MutableState<Boolean>, listState: LazyListState, selectedTagState: androidx.compose.runtime.MutableState<String?>, sortState: androidx.compose.runtime.MutableState<Int>, onRefresh: () -> Unit, onDismiss: () -> Unit, onConfirm: () -> Unit, amountState: androidx.compose.runtime.MutableState<String>, dateState: androidx.compose.runtime.MutableState<Long>, density: androidx.compose.ui.unit.Density, coroutineScope: CoroutineScope, context: Context, statusState: androidx.compose.runtime.MutableState<SavingsPanelState>, uiModelState: androidx.compose.runtime.MutableState<SavingsAiReadModel?>, listItemsState: androidx.compose.runtime.MutableState<List<CategoryItem>>, snackbarHostState: androidx.compose.material3.SnackbarHostState, categoriesState: androidx.compose.runtime.MutableState<List<CategoryItem>>, loadingState: androidx.compose.runtime.State<Boolean>, errorState: androidx.compose.runtime.MutableState<String?>, padding: PaddingValues) = Box(Modifier.fillMaxSize().padding(padding).background(MaterialTheme.colorScheme.background), contentAlignment = Alignment.TopStart) {
    // The refresh spinner follows visibleState, and a pull gesture calls viewModel.refresh
    // directly; the onRefresh parameter goes to the body instead.
    PullToRefreshBox(isRefreshing = visibleState.value, onRefresh = viewModel::refresh, modifier = Modifier.fillMaxSize()) {
        SavingsOverviewBody(listState, selectedTagState, sortState, onRefresh, onDismiss, onConfirm, amountState, dateState, viewModel, density, coroutineScope, context, statusState, uiModelState, listItemsState, snackbarHostState, categoriesState)
    }
    // The slide offset -it is the banner's full height upward, so the banner enters from above the
    // top edge and leaves the same way.
    AnimatedVisibility(
        visible = loadingState.value,
        modifier = Modifier.align(Alignment.TopCenter).zIndex(2f),
        enter = fadeIn() + slideInVertically { -it },
        exit = fadeOut() + slideOutVertically { -it }
    ) {
        SavingsFilterBanner(viewModel, coroutineScope, listState, amountState, sortState, uiModelState)
    }
    // A positive full-height offset moves the panel in from below the bottom edge and back out the
    // same way.
    AnimatedVisibility(
        visible = statusState.value.isVisible,
        modifier = Modifier.align(Alignment.BottomCenter).zIndex(3f),
        enter = fadeIn() + slideInVertically { it },
        exit = fadeOut() + slideOutVertically { it }
    ) {
        // The panel receives the same statusState that controls its visibility, along with
        // errorState.
        SavingsAiPanel(viewModel, statusState, errorState)
    }
}

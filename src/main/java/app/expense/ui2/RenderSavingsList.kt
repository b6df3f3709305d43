package app.expense.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

/**
 * The savings list SavingsPullToRefreshContent lays out: SavingsScreenContent, the same values in the same order (the
 * header's two actions, its state, the overview, the way to future funds, the income editor's flag, the view model,
 * the chosen range). SavingsScreenContent declares each state as a SavingsOverview state; the types are erased, and
 * what each holds follows its reader (the header and the range a SavingsRange, the income item a Boolean).
 */
fun LazyListScope.renderSavingsList(
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    headerState: MutableState<*>,
    overviewState: MutableState<*>,
    onSeeFuture: () -> Unit,
    incomeEditorState: MutableState<*>,
    viewModel: SavingsViewModel,
    rangeState: MutableState<*>,
) = SavingsScreenContent(
    onFirstAction, onSecondAction, headerState.held(), overviewState.held(), onSeeFuture, incomeEditorState.held(), viewModel, rangeState.held(),
).invoke(this)

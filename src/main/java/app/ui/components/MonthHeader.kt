/*
 * Shows the monthly income check as a full-height modal bottom sheet whose body is built by
 * IncomeScreen from shared state.
 */
package app.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.expense.ui.IncomeScreen
import app.expense.ui.IncomeViewModel
import app.theme.ThemeColors

/**
 * The new-month income check: once a month's usual income is booked, a sheet asks whether it is
 * right ("Income for <month>"); keep it or change this month's amount. [userEmail] is the month as
 * shown; [onMenuClick] runs once the question is answered or the sheet is dismissed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MonthHeader(userEmail: String, onMenuClick: () -> Unit, viewModel: IncomeViewModel) {
    // The usual income comes from the view model's state flow, and its current value seeds the
    // editable amount.
    val usualIncome = viewModel.monthlyIncomeState.collectAsState()
    // These four states are remembered here rather than inside IncomeScreen, so the typed text,
    // the amount and the two flags survive when content is rebuilt for new keys.
    val inputState = remember { mutableStateOf("") }
    val amountState = remember { mutableStateOf(usualIncome.value) }
    val correctState = remember { mutableStateOf(false) }
    val recurringState = remember { mutableStateOf(false) }
    // Whenever the usual income changes, the edited amount is overwritten with it, so a pending
    // edit is lost on each new value.
    LaunchedEffect(usualIncome.value) { amountState.value = usualIncome.value }
    // The states are not keys, so a rebuild for a new month, view model or callback keeps the same
    // state objects.
    val content = remember(userEmail, viewModel, onMenuClick) {
        IncomeScreen(userEmail, viewModel, onMenuClick, inputState, amountState, correctState, recurringState)
    }
    ModalBottomSheet(
        onDismissRequest = onMenuClick,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = ThemeColors.surface(),
    ) {
        content()
    }
}

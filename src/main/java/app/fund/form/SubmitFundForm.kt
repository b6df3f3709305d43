package app.fund.form

import androidx.compose.runtime.MutableState
import app.fund.ui.FundsViewModel
import app.fund.ui.TextChangeHandler

/** "Interpret" of the Tell sheet: the typed [text] read by the view model (TextChangeHandler). */
fun submitFundForm(viewModel: FundsViewModel, interpreting: MutableState<*>, result: MutableState<*>, text: String) =
    TextChangeHandler(viewModel, interpreting, result, 4).invoke(text)

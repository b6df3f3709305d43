/*
 * Small callback objects for screen content. One writes typed text into a string state, one turns
 * a kind number into a period shift, and one starts the view model's income coroutine and runs a
 * callback after it.
 */
package app.expense.ui

import androidx.compose.runtime.MutableState

// The pieces ScreenContent's kinds name: the income editor's field and turn-off (kind 0), the reset-password
// form's email field (kind 2), the period switcher's arrows (kind 5).

/** A text field's change: the typed text goes into [state] (kind 2 the income amount, kind 6 the email). */
internal class IconToggleCallback(private val state: MutableState<String>, @Suppress("UNUSED_PARAMETER") kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}

/** The period switcher's arrows: kind 22 moves [onPeriodShift] one period back, 23 one forward. */
internal class CallbackLambda(private val kind: Int, private val onPeriodShift: (Int) -> Unit) : () -> Unit {
    /**
     * Only kind 22 shifts back by one; any other kind, not just 23, shifts forward by one.
     */
    override fun invoke() = onPeriodShift(if (kind == 22) -1 else 1)
}

/**
 * "Turn off recurring income" (kind 1, the one the editor builds): the first commit's ViewModelLaunchLambda (its
 * set-income case) makes the usual monthly income zero, so no month books it any more; then [onDone] runs.
 */
internal class ExpenseFormSyncLambda(private val viewModel: IncomeViewModel, private val onDone: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // The callback is wrapped in z6.a_2 to match ViewModelLaunchLambda's parameter, and kind
        // is passed through unchanged.
        ViewModelLaunchLambda(viewModel, z6.a_2 { onDone() }, kind).invoke()
    }
}

/** The look of UiHelpers.button (the editor's outlined turn-off button): the app buttons' variants. */
typealias ButtonShape = buttons.ButtonVariant

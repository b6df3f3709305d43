/*
 * Saves the expense through ExpenseViewModel.saveExpense, passing the stored callback. Kind 0
 * first calls dismissError, and every other kind saves directly.
 */
package app.expense.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAndApplyAction implements Function0 {
    public final int kind;
    public final ExpenseViewModel viewModel;
    public final Function0 callback;

    public ResetAndApplyAction(ExpenseViewModel viewModel, Function0 callback, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ExpenseViewModel expenseViewModel = this.viewModel;
                // dismissError runs before saveExpense, so the save starts with the earlier error
                // already cleared.
                expenseViewModel.dismissError();
                expenseViewModel.saveExpense(this.callback);
                return Unit.INSTANCE;
            default:
                this.viewModel.saveExpense(this.callback);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Decides what a tap on an expense does, using values fixed at construction. With the flag set, it
 * passes the expense to onSave. Otherwise it passes the expense to the second callback or, when
 * that callback is null, writes true into the showDatePicker state.
 */
package app.expense.ui;

import androidx.compose.runtime.MutableState;
import com.galvivik.app.domain.model.Expense;
import core.Unit;
import functions.Callback;
import functions.OneArgAction;

public final class ExpenseSelectCallback implements Callback {
    public final boolean showProgressIndicator;
    public final OneArgAction onSave;
    public final Expense expense;
    public final OneArgAction onError;
    public final MutableState showDatePicker;

    public ExpenseSelectCallback(boolean z, OneArgAction oneArgAction, Expense expense, OneArgAction oneArgAction2, MutableState mutableState) {
        this.showProgressIndicator = z;
        this.onSave = oneArgAction;
        this.expense = expense;
        this.onError = oneArgAction2;
        this.showDatePicker = mutableState;
    }

    @Override
    public final Object invoke() {
        if (this.showProgressIndicator) {
            this.onSave.invoke(this.expense);
        } else if (this.onError == null) {
            this.showDatePicker.setValue(Boolean.TRUE);
        } else {
            this.onError.invoke(this.expense);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Runs a captured action on a captured Expense and sets a captured MutableState to false. The two
 * ids differ only in which of these steps comes first.
 */
package app.expense.ui;

import androidx.compose.runtime.MutableState;
import com.galvivik.app.domain.model.Expense;
import kotlin.Unit;
import functions.Callback;
import functions.OneArgAction;

public final class ExpenseActionLambda implements Callback {
    // Selects which action invoke() performs.
    public final int classId;
    public final OneArgAction arg0;
    public final MutableState arg1;
    public final Expense text;

    public ExpenseActionLambda(OneArgAction oneArgAction, Expense expense, MutableState mutableState2, int i) {
        this.classId = i;
        this.arg0 = oneArgAction;
        this.text = expense;
        this.arg1 = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.arg0.invoke(this.text);
                this.arg1.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Clears arg1 before the action runs, so the action sees false if it reads that state.
            // Id 0 runs the action while arg1 still holds its old value.
            default:
                this.arg1.setValue(Boolean.FALSE);
                this.arg0.invoke(this.text);
                return Unit.INSTANCE;
        }
    }
}

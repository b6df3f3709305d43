/*
 * Passes a captured ListEntry to a captured one-argument action when invoked. Both branches make
 * the same call, so classId never changes the outcome and the result is always Unit.
 */
package app.expense.ui;

import kotlin.Unit;
import functions.Callback;
import functions.OneArgAction;

public final class UnitActionLambda implements Callback {
    // Selects which action invoke() performs.
    public final int classId;
    public final OneArgAction arg0;
    public final ListEntry text;

    public UnitActionLambda(OneArgAction arg0, ListEntry u1, int i) {
        this.classId = i;
        this.arg0 = arg0;
        this.text = u1;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.arg0.invoke(this.text);
                return Unit.INSTANCE;
            default:
                this.arg0.invoke(this.text);
                return Unit.INSTANCE;
        }
    }
}

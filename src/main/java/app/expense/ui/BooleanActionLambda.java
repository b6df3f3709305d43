/*
 * Wraps a captured boolean and a target function into a no-argument callback. classId decides what
 * invoke does: ids 0 and 2 run the target only when the flag is false, and ids 1 and 3 only when
 * it is true. Any other id hands the target the negated flag. The constructors fix every field, so
 * each instance always takes the same branch.
 */
package app.expense.ui;

import kotlin.Function;
import kotlin.Unit;
import functions.Callback;
import functions.OneArgAction;

public final class BooleanActionLambda implements Callback {
    public final Function arg0;
    public final boolean text;
    // Selects which action invoke() performs.
    public final int classId;

    /**
     * Ids 0 to 3 belong with this constructor. It stores arg0 as a Callback, while any other id
     * reaches the default branch, which casts arg0 to OneArgAction.
     */
    public BooleanActionLambda(int i, Callback callback, boolean z) {
        this.classId = i;
        this.text = z;
        this.arg0 = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                boolean z = this.text;
                Function composeLambda = this.arg0;
                if (!z) {
                    ((Callback) composeLambda).invoke();
                }
                return Unit.INSTANCE;
            case 1:
                boolean z2 = this.text;
                Function composeLambda2 = this.arg0;
                if (z2) {
                    ((Callback) composeLambda2).invoke();
                }
                return Unit.INSTANCE;
            case 2:
                boolean z3 = this.text;
                Function composeLambda3 = this.arg0;
                if (!z3) {
                    ((Callback) composeLambda3).invoke();
                }
                return Unit.INSTANCE;
            case 3:
                boolean z4 = this.text;
                Function composeLambda4 = this.arg0;
                if (z4) {
                    ((Callback) composeLambda4).invoke();
                }
                return Unit.INSTANCE;
            default:
                // Passes the inverse of the captured flag: text true gives invoke(false), and text
                // false gives invoke(true).
                Function composeLambda5 = this.arg0;
                boolean z5 = !this.text;
                ((OneArgAction) composeLambda5).invoke(Boolean.valueOf(z5));
                return Unit.INSTANCE;
        }
    }

    public BooleanActionLambda(OneArgAction oneArgAction, boolean z) {
        this.classId = 4;
        this.arg0 = oneArgAction;
        this.text = z;
    }
}

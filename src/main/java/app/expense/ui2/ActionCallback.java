/*
 * Pairs a one-argument callback with a PeriodFilter so the call can later run with no arguments.
 */
package app.expense.ui2;

import l6.z_2;
import z6.a_2;
import z6.c_2;

/**
 * Invokes a stored action with the stored date range.
 */
public final class ActionCallback implements a_2 {

    public final int $$changed$;
    public final c_2 callback;
    public final PeriodFilter action;

    public ActionCallback(c_2 callback, PeriodFilter action, int i) {
        this.$$changed$ = i;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Tag 0 and every other tag do the same thing: pass the stored filter to the callback and
        // return z_2.a.
        switch ( $$changed$) {
            case 0:
                callback.invoke(action);
                return z_2.a;
            default:
                callback.invoke(action);
                return z_2.a;
        }
    }
}

/*
 * Callback that reports whether the controller's data holds at least five items, reading the count
 * afresh on each invoke.
 */
package app.expense.ui2;

import controller.Controller;
import functions.Callback;

public final class ExpenseFlagSupplier implements Callback {
    public final int kind;
    public final Controller state;

    public ExpenseFlagSupplier(Controller state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {

        // Both branches apply the same test, so kind does not change the result: a count of 4
        // gives false and a count of 5 gives true.
        switch (this.kind) {
        case 0: {
            return this.state.data.count() >= 5;
        }
        default: {
            return this.state.data.count() >= 5;
        }
        }

    }
}

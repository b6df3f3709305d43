/*
 * Replays one sync-status label render: the composer handed to invoke goes to
 * ExpenseItems.syncStatusLabel together with the stored status, change bits and boolean.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import core.Unit;
import functions.ComposeFunction2;

public final class ComposableAction implements ComposeFunction2 {
    public final int syncStatus;
    public final boolean value;
    public final int changed;

    public ComposableAction(int i, int i2, boolean z) {
        this.syncStatus = i;
        this.value = z;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is forced on in the stored bits before ComposerUtils.changedFlags
        // receives them.
        ExpenseItems.syncStatusLabel(this.syncStatus, ComposerUtils.changedFlags(this.changed | 1), composer, this.value);
        return Unit.INSTANCE;
    }
}

/*
 * Replays one of two text-with-callback composables from the same four stored arguments: id 0
 * draws TransactionFormKt.ActionButton, and any other id draws HistoryComposables.TextChip.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import app.expense.ui2.HistoryComposables;
import core.Unit;
import functions.Callback;
import functions.ComposeFunction2;
import androidx.compose.ui.Modifier;

public final class TextFieldAction implements ComposeFunction2 {
    public final int id;
    public final String query;
    public final boolean enabled;
    public final Callback callback;
    public final Modifier modifier;
    public final int changed;

    /**
     * The constructor's last int is the id, and the one before it holds the change bits, which
     * invoke gives their low bit before changedFlags.
     */
    public TextFieldAction(String str, boolean z, Callback callback, Modifier modifier, int i, int i2) {
        this.id = i2;
        this.query = str;
        this.enabled = z;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both targets take identical parameters in identical order, so only the callee differs
        // between the branches.
        switch (this.id) {
            case 0:
                TransactionFormKt.ActionButton(this.query, this.enabled, this.callback, this.modifier, composer, ComposerUtils.changedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                HistoryComposables.TextChip(this.query, this.enabled, this.callback, this.modifier, composer, ComposerUtils.changedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Stores a kind, a double value, a visibility flag, a select action, a remove callback and a flag
 * word. On invoke it renders HistoryComposables.BudgetProgress with them through the given
 * Composer.
 */
package app.expense.ui2;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import kotlin.Unit;
import functions.Callback;
import functions.ComposeFunction2;
import functions.OneArgAction;

public final class ValueInvoker implements ComposeFunction2 {

    /**
     * Handed straight to BudgetProgress; this class does not branch on it.
     */
    public final int kind;
    public final double value;
    public final boolean visible;
    public final OneArgAction onSelect;
    public final Callback onRemove;

    /**
     * Flag word that has bit 0 set before it goes through ComposerUtils.updateChangedFlags.
     */
    public final int position;

    public ValueInvoker(int kind, double value, boolean visible, OneArgAction onSelect, Callback onRemove, int position) {
        this.kind = kind;
        this.value = value;
        this.visible = visible;
        this.onSelect = onSelect;
        this.onRemove = onRemove;
        this.position = position;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();


        // A position of 0 goes in as 1.
        int changedFlags = ComposerUtils.updateChangedFlags(this.position | 1);
        HistoryComposables.BudgetProgress(this.kind, this.value, this.visible, this.onSelect, this.onRemove, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

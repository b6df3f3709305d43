/*
 * Bundles what a FilterBar needs and on invoke renders it through the given Composer. That is a
 * name, a HistoryFilters, a list, an enabled flag, nine callbacks and two flag words. The mode set
 * at construction chooses the implementation: 0 renders HistoryComposables.FilterBar, and any
 * other value renders ExpenseContent.FilterBar. Each receives the same arguments in the same
 * order.
 */
package app.expense.ui2;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import java.util.List;
import kotlin.Unit;
import app.expense.content.ExpenseContent;
import functions.Callback;
import functions.ComposeFunction2;
import functions.OneArgAction;

public final class ItemRowInvoker implements ComposeFunction2 {

    public final String name;
    public final HistoryFilters entry;
    public final List list;
    public final boolean enabled;
    public final OneArgAction onTap;
    public final Callback onLongPress;
    public final OneArgAction onActionA;
    public final Callback onActionB;
    public final OneArgAction onActionC;
    public final OneArgAction onActionD;
    public final OneArgAction onActionE;
    public final OneArgAction onActionF;
    public final OneArgAction onActionG;
    /**
     * First flag word; it gets bit 0 set before ComposerUtils.updateChangedFlags.
     */
    public final int flagsA;
    /**
     * Second flag word, converted exactly as stored.
     */
    public final int flagsB;

    /**
     * 0 selects HistoryComposables.FilterBar, and anything else selects ExpenseContent.FilterBar.
     */
    public final int mode;

    public ItemRowInvoker(String name, HistoryFilters entry, List list, boolean enabled, OneArgAction onTap, Callback onLongPress, OneArgAction onActionA, Callback onActionB, OneArgAction onActionC, OneArgAction onActionD, OneArgAction onActionE, OneArgAction onActionF, OneArgAction onActionG, int flagsA, int flagsB, int mode) {
        this.mode = mode;
        this.name = name;
        this.entry = entry;
        this.list = list;
        this.enabled = enabled;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
        this.onActionA = onActionA;
        this.onActionB = onActionB;
        this.onActionC = onActionC;
        this.onActionD = onActionD;
        this.onActionE = onActionE;
        this.onActionF = onActionF;
        this.onActionG = onActionG;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {

        switch (this.mode) {
        case 0: {
            // The composer is cast inside each branch, so a non-Composer first argument fails with
            // ClassCastException whichever mode is set.
            Composer composer = (Composer) composerArg;
            ((Integer) changed).intValue();

            // A flagsA of 2 becomes 3 before conversion, while a flagsB of 2 stays 2.
            int changedFlags = ComposerUtils.updateChangedFlags(this.flagsA | 1);
            int changedFlagsB = ComposerUtils.updateChangedFlags(this.flagsB);
            // Callbacks go in field order, onTap and onLongPress first, then onActionA to
            // onActionG. The composer and both converted flag words follow.
            HistoryComposables.FilterBar(this.name, this.entry, this.list, this.enabled, this.onTap, this.onLongPress, this.onActionA, this.onActionB, this.onActionC, this.onActionD, this.onActionE, this.onActionF, this.onActionG, composer, changedFlags, changedFlagsB);
            return Unit.INSTANCE;
        }
        default: {
            Composer composer = (Composer) composerArg;
            ((Integer) changed).intValue();

            int changedFlags = ComposerUtils.updateChangedFlags(this.flagsA | 1);
            int changedFlagsB = ComposerUtils.updateChangedFlags(this.flagsB);
            // Same argument list as the mode 0 branch, so switching mode changes only which
            // FilterBar implementation draws.
            ExpenseContent.FilterBar(this.name, this.entry, this.list, this.enabled, this.onTap, this.onLongPress, this.onActionA, this.onActionB, this.onActionC, this.onActionD, this.onActionE, this.onActionF, this.onActionG, composer, changedFlags, changedFlagsB);
            return Unit.INSTANCE;
        }
        }

    }
}

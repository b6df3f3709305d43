/*
 * Stores a kind, a ratio, an enabled flag, three callbacks and a flag word. On invoke it renders
 * HistoryComposables.ProgressRow with them through the given Composer.
 */
package app.expense.ui2;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import kotlin.Unit;
import functions.Callback;
import functions.ComposeFunction2;

public final class ToggleInvoker implements ComposeFunction2 {

    /**
     * Passed to ProgressRow as its first argument; this class does not branch on it.
     */
    public final int kind;
    public final double ratio;
    public final boolean enabled;
    public final Callback onA;
    public final Callback onB;
    public final Callback onC;

    /**
     * Flag word; bit 0 is set before conversion, so 12 goes in as 13.
     */
    public final int position;

    public ToggleInvoker(int kind, double ratio, boolean enabled, Callback onA, Callback onB, Callback onC, int position) {
        this.kind = kind;
        this.ratio = ratio;
        this.enabled = enabled;
        this.onA = onA;
        this.onB = onB;
        this.onC = onC;
        this.position = position;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();


        int changedFlags = ComposerUtils.updateChangedFlags(this.position | 1);
        // The callbacks go in field order, onA, onB and then onC, ahead of the composer.
        HistoryComposables.ProgressRow(this.kind, this.ratio, this.enabled, this.onA, this.onB, this.onC, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

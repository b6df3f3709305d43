/*
 * Carries every argument of HistoryComposables.HistoryScreen and on invoke renders that screen
 * through the given Composer. Those arguments are six callbacks, an enabled flag, a title and
 * subtitle, an optional start and end id, and an ExpenseOverviewViewModel. Two flag words are kept
 * and converted separately before the call.
 */
package app.expense.ui2;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import kotlin.Unit;
import functions.Callback;
import functions.ComposeFunction2;

public final class EditInvoker implements ComposeFunction2 {

    public final Callback onStart;
    public final Callback onEnd;
    public final Callback onSave;
    public final Callback onDelete;
    public final Callback onShare;
    public final Callback onUndo;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    /**
     * Boxed Long, so the start and end ids may be null, and they are passed on as stored.
     */
    public final Long startId;
    public final Long endId;
    public final ExpenseOverviewViewModel extra;
    /**
     * First flag word; only this one gets bit 0 set before conversion.
     */
    public final int flagsA;
    /**
     * Second flag word, converted as stored without setting any bit.
     */
    public final int flagsB;

    public EditInvoker(Callback onStart, Callback onEnd, Callback onSave, Callback onDelete, Callback onShare, Callback onUndo, boolean enabled, String title, String subtitle, Long startId, Long endId, ExpenseOverviewViewModel extra, int flagsA, int flagsB) {
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.onUndo = onUndo;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.startId = startId;
        this.endId = endId;
        this.extra = extra;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();

        // With flagsA 8 and flagsB 8, the first conversion receives 9 and the second receives 8.
        int changedFlags = ComposerUtils.updateChangedFlags(this.flagsA | 1);
        int changedFlagsB = ComposerUtils.updateChangedFlags(this.flagsB);
        Callback onStart = this.onStart;
        Callback onEnd = this.onEnd;
        Callback onSave = this.onSave;
        Callback onDelete = this.onDelete;
        Callback onShare = this.onShare;
        Callback onUndo = this.onUndo;
        boolean enabled = this.enabled;
        String title = this.title;
        String subtitle = this.subtitle;
        Long startId = this.startId;
        Long endId = this.endId;
        ExpenseOverviewViewModel extra = this.extra;
        // The composer follows all screen arguments, and the two converted flag words come last,
        // first word before second.
        HistoryComposables.HistoryScreen(onStart, onEnd, onSave, onDelete, onShare, onUndo, enabled, title, subtitle, startId, endId, extra, composer, changedFlags, changedFlagsB);
        return Unit.INSTANCE;
    }
}

/*
 * Holds a list of ids, a label, a hint, a pick action and a done callback for a
 * CategoryPickerSheet, and renders that sheet on invoke through the given Composer. Mode 0 targets
 * HistoryComposables.CategoryPickerSheet and any other mode targets
 * ExpenseContent.CategoryPickerSheet, with identical arguments.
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

public final class ListInvoker implements ComposeFunction2 {

    /**
     * 0 selects HistoryComposables and every other value selects ExpenseContent.
     */
    public final int mode;
    public final List ids;
    public final String label;
    public final String hint;
    public final OneArgAction onPick;
    public final Callback onDone;

    /**
     * Flag word; bit 0 is set on it before ComposerUtils.updateChangedFlags.
     */
    public final int position;

    public ListInvoker(List ids, String label, String hint, OneArgAction onPick, Callback onDone, int position, int mode) {
        this.mode = mode;
        this.ids = ids;
        this.label = label;
        this.hint = hint;
        this.onPick = onPick;
        this.onDone = onDone;
        this.position = position;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();

        switch (mode) {
        case 0: {

            // A position of 10 becomes 11 before conversion, and the ids list is handed on as the
            // same reference.
            int changedFlags = ComposerUtils.updateChangedFlags(this.position | 1);
            HistoryComposables.CategoryPickerSheet(this.ids, this.label, this.hint, this.onPick, this.onDone, composer, changedFlags);
            return Unit.INSTANCE;
        }
        default: {

            int changedFlags = ComposerUtils.updateChangedFlags(this.position | 1);
            ExpenseContent.CategoryPickerSheet(this.ids, this.label, this.hint, this.onPick, this.onDone, composer, changedFlags);
            return Unit.INSTANCE;
        }
        }

    }
}

/*
 * Captures a category row's data, a Modifier and a flag word, and on invoke renders
 * HistoryComposables.CategoryRow with them through the given Composer. It has a single path and no
 * mode.
 */
package app.expense.ui2;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import com.galvivik.app.domain.model.Category;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import functions.Callback;
import functions.ComposeFunction2;

public final class CategoryInvoker implements ComposeFunction2 {

    public final Category category;
    public final double amount;
    public final boolean flagged;
    public final Callback onAction;
    public final Modifier state;

    /**
     * Flag word; invoke sets its bit 0 before it goes through ComposerUtils.updateChangedFlags.
     */
    public final int count;

    public CategoryInvoker(Category category, double amount, boolean flagged, Callback onAction, Modifier state, int count) {
        this.category = category;
        this.amount = amount;
        this.flagged = flagged;
        this.onAction = onAction;
        this.state = state;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();


        // A count of 2 goes in as 3, while an odd count goes in unchanged.
        int changedFlags = ComposerUtils.updateChangedFlags(this.count | 1);
        Callback onAction = this.onAction;
        Modifier state = this.state;
        // The Modifier is passed after the callback and before the composer, matching
        // CategoryRow's parameter order.
        HistoryComposables.CategoryRow(this.category, this.amount, this.flagged, onAction, state, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

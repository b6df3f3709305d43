/*
 * Renders one of two screens, each built from four callbacks, an extra function and a ViewModel.
 * Mode 0 casts them for ExpenseContent.DateRangePicker with a HistoryViewModel. Any other mode
 * casts them for TagUi.TagsScreen with a TagsViewModel. The converted flag word is computed once
 * before the switch and shared by both paths.
 */
package app.expense.ui2;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import app.tags.ui.TagsViewModel;
import kotlin.Function;
import kotlin.Unit;
import app.expense.content.ExpenseContent;
import app.tags.ui.TagUi;
import androidx.lifecycle.ViewModel;
import functions.Callback;
import functions.ComposeFunction2;
import functions.OneArgAction;

public final class ViewModelInvoker implements ComposeFunction2 {

    public final int mode;
    public final Callback onA;
    public final Callback onB;
    public final Callback onC;
    public final Callback onD;
    /**
     * Holds a Callback in mode 0 and a OneArgAction otherwise; it is typed as Function so one
     * field can serve both.
     */
    public final Function context;
    /**
     * Must be a HistoryViewModel in mode 0 and a TagsViewModel otherwise.
     */
    public final ViewModel owner;
    public final int position;

    public ViewModelInvoker(Callback onA, Callback onB, Callback onC, Callback onD, Function context, ViewModel owner, int position, int mode) {
        this.mode = mode;
        this.onA = onA;
        this.onB = onB;
        this.onC = onC;
        this.onD = onD;
        this.context = context;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();

        // Computed ahead of the switch because both branches use the same value; a position of 4
        // becomes 5.
        int changedFlags = ComposerUtils.updateChangedFlags(this.position | 1);
        switch (mode) {
        case 0: {

            Callback callback = (Callback) this.context;
            // If the context or owner has the wrong type, ClassCastException is thrown here before
            // anything is rendered.
            HistoryViewModel historyViewModel = (HistoryViewModel) this.owner;
            ExpenseContent.DateRangePicker(this.onA, this.onB, this.onC, this.onD, callback, historyViewModel, composer, changedFlags);
            return Unit.INSTANCE;
        }
        default: {

            OneArgAction action = (OneArgAction) this.context;
            TagsViewModel tagsViewModel = (TagsViewModel) this.owner;
            // onA to onD are passed in the same order as for the date range picker, followed by
            // the cast action and view model.
            TagUi.TagsScreen(this.onA, this.onB, this.onC, this.onD, action, tagsViewModel, composer, changedFlags);
            return Unit.INSTANCE;
        }
        }

    }
}

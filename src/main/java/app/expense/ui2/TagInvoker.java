/*
 * Renders one of three screens through the given Composer, chosen by mode. Mode 0 gives a
 * HistorySummaryCard, mode 1 the account screen from SettingsComposablesKt, and any other value a
 * TagMergeSuggestion. The untyped slots first, second and third hold different types per mode and
 * are cast back in invoke, so constructor arguments must fit the chosen mode. The BudgetItem
 * constructor always sets mode 1.
 */
package app.expense.ui2;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import com.galvivik.app.domain.model.HistorySummary;
import com.galvivik.app.domain.model.Tag;
import kotlin.Unit;
import app.settings.BudgetItem;
import app.settings.SettingsComposablesKt;
import app.settings.SettingsViewModel;
import app.tags.ui.TagUi;
import functions.Callback;
import functions.ComposeFunction2;
import functions.OneArgAction;

public final class TagInvoker implements ComposeFunction2 {

    public final int mode;
    /**
     * Mode 0 expects a HistorySummary here, mode 1 a BudgetItem, and other modes a Tag.
     */
    public final Object first;
    public final Callback onX;
    /**
     * Mode 0 expects a HistoryFilters here, mode 1 a OneArgAction, and other modes a second Tag.
     */
    public final Object second;
    public final Callback onY;
    /**
     * Mode 0 and other modes expect a Callback here, while mode 1 expects the SettingsViewModel.
     */
    public final Object third;
    public final int position;

    /**
     * This constructor takes onX before the change action, whereas the general constructor takes
     * both objects first, so argument order differs between the two.
     */
    public TagInvoker(BudgetItem item, Callback onX, OneArgAction onChange, Callback onY, SettingsViewModel viewModel, int position) {
        this.mode = 1;
        this.first = item;
        this.onX = onX;
        this.second = onChange;
        this.onY = onY;
        this.third = viewModel;
        this.position = position;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();

        switch (mode) {
        case 0: {

            int changedFlags = ComposerUtils.updateChangedFlags(this.position | 1);
            // A value of the wrong type in any slot throws ClassCastException at these casts.
            HistoryComposables.HistorySummaryCard((HistorySummary) this.first, (HistoryFilters) this.second, this.onX, this.onY, (Callback) this.third, composer, changedFlags);
            return Unit.INSTANCE;
        }
        case 1: {

            int changedFlags = ComposerUtils.updateChangedFlags(this.position | 1);
            // onX and onY go to the account screen as they were given, on either side of the
            // change action.
            SettingsComposablesKt.renderAccountScreen((BudgetItem) this.first, this.onX, (OneArgAction) this.second, this.onY, (SettingsViewModel) this.third, composer, changedFlags);
            return Unit.INSTANCE;
        }
        default: {

            int changedFlags = ComposerUtils.updateChangedFlags(this.position | 1);
            TagUi.TagMergeSuggestion((Tag) this.first, (Tag) this.second, this.onX, this.onY, (Callback) this.third, composer, changedFlags);
            return Unit.INSTANCE;
        }
        }

    }

    /**
     * General constructor; the caller picks the mode and must fill first, second and third with
     * the types that mode casts to.
     */
    public TagInvoker(Object first, Object second, Callback onX, Callback onY, Callback third, int position, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.onX = onX;
        this.onY = onY;
        this.third = third;
        this.position = position;
    }
}

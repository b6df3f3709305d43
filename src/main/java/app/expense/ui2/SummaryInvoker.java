/*
 * Holds a HistorySummary and renders a SummaryHeader for it on invoke through the given Composer.
 * Mode 0 uses HistoryComposables.SummaryHeader and any other mode uses
 * ExpenseContent.SummaryHeader.
 */
package app.expense.ui2;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import com.galvivik.app.domain.model.HistorySummary;
import kotlin.Unit;
import app.expense.content.ExpenseContent;
import functions.ComposeFunction2;

public final class SummaryInvoker implements ComposeFunction2 {

    /**
     * 0 selects HistoryComposables and every other value selects ExpenseContent.
     */
    public final int mode;
    public final HistorySummary summary;

    /**
     * Flag word; bit 0 is set before conversion, so 6 goes in as 7.
     */
    public final int position;

    public SummaryInvoker(HistorySummary summary, int position, int mode) {
        this.mode = mode;
        this.summary = summary;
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
            // Only the summary, the composer and the converted flags are passed, the same in both
            // branches.
            HistoryComposables.SummaryHeader(this.summary, composer, changedFlags);
            return Unit.INSTANCE;
        }
        default: {

            int changedFlags = ComposerUtils.updateChangedFlags(this.position | 1);
            ExpenseContent.SummaryHeader(this.summary, composer, changedFlags);
            return Unit.INSTANCE;
        }
        }

    }
}

/*
 * Stores one expense with its ExpenseState, five single-argument actions, two boolean flags and
 * two integers. On invoke it renders HistoryComposables.ExpenseItem with them through the given
 * Composer. Both branches of the mode switch make that identical call, so mode does not change
 * what is drawn.
 */
package app.expense.ui2;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import app.expense.ui.ExpenseState;
import com.galvivik.app.domain.model.Expense;
import kotlin.Unit;
import functions.ComposeFunction2;
import functions.OneArgAction;

public final class ExpenseInvoker implements ComposeFunction2 {

    public final int mode;
    public final Expense expense;
    public final ExpenseState type;
    public final OneArgAction onA;
    public final OneArgAction onB;
    public final OneArgAction onC;
    public final boolean flagA;
    public final boolean flagB;
    public final OneArgAction onD;
    public final OneArgAction onE;
    /**
     * Flag word that goes through ComposerUtils.updateChangedFlags with bit 0 set.
     */
    public final int indexA;
    /**
     * Passed to ExpenseItem as its last argument exactly as stored, with no conversion.
     */
    public final int indexB;

    public ExpenseInvoker(Expense expense, ExpenseState type, OneArgAction onA, OneArgAction onB, OneArgAction onC, boolean flagA, boolean flagB, OneArgAction onD, OneArgAction onE, int indexA, int indexB, int mode) {
        this.mode = mode;
        this.expense = expense;
        this.type = type;
        this.onA = onA;
        this.onB = onB;
        this.onC = onC;
        this.flagA = flagA;
        this.flagB = flagB;
        this.onD = onD;
        this.onE = onE;
        this.indexA = indexA;
        this.indexB = indexB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();

        switch (mode) {
        case 0: {

            // An indexA of 0 goes in as 1, while indexB is left as it is, so an indexB of 0 stays
            // 0.
            int changedFlags = ComposerUtils.updateChangedFlags(this.indexA | 1);
            // Arguments follow field order: expense, type, onA to onC, the two flags, onD and onE,
            // then the composer and the two integers.
            HistoryComposables.ExpenseItem(this.expense, this.type, this.onA, this.onB, this.onC, this.flagA, this.flagB, this.onD, this.onE, composer, changedFlags, this.indexB);
            return Unit.INSTANCE;
        }
        default: {

            int changedFlags = ComposerUtils.updateChangedFlags(this.indexA | 1);
            HistoryComposables.ExpenseItem(this.expense, this.type, this.onA, this.onB, this.onC, this.flagA, this.flagB, this.onD, this.onE, composer, changedFlags, this.indexB);
            return Unit.INSTANCE;
        }
        }

    }
}

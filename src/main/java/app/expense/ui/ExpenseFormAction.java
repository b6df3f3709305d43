/*
 * Captures every argument of one ExpenseItems.expenseItem call and replays it when the composer
 * invokes this object, passing the composer received at that moment. The constructor's sixteen
 * parameters map one to one onto fields in the same order that invoke passes them on. Any change
 * to expenseItem's parameter list therefore needs matching changes to the constructor, the fields
 * and the call.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import com.galvivik.app.domain.model.Expense;
import core.Unit;
import functions.ComposeFunction2;
import functions.OneArgAction;
import androidx.compose.ui.Modifier;

public final class ExpenseFormAction implements ComposeFunction2 {
    public final Expense expense;
    public final OneArgAction onCancel;
    public final OneArgAction onSave;
    public final Modifier modifier;
    public final ExpenseOptions options;
    public final ExpenseState state;
    public final boolean isLoading;
    public final boolean isSaved;
    public final OneArgAction onCategoryClick;
    public final boolean showDatePicker;
    public final boolean showError;
    public final OneArgAction onRetry;
    public final OneArgAction onDismiss;
    /**
     * The change bits are split across changed and changedHigh, matching the two change-bit
     * arguments that expenseItem receives.
     */
    public final int changed;
    public final int changedHigh;
    public final int defaults;

    public ExpenseFormAction(Expense expense, OneArgAction oneArgAction, OneArgAction oneArgAction2, Modifier modifier, ExpenseOptions expenseOptions, ExpenseState expenseState, boolean z, boolean z2, OneArgAction oneArgAction3, boolean z3, boolean z4, OneArgAction oneArgAction4, OneArgAction oneArgAction5, int i, int i2, int i3) {
        this.expense = expense;
        this.onCancel = oneArgAction;
        this.onSave = oneArgAction2;
        this.modifier = modifier;
        this.options = expenseOptions;
        this.state = expenseState;
        this.isLoading = z;
        this.isSaved = z2;
        this.onCategoryClick = oneArgAction3;
        this.showDatePicker = z3;
        this.showError = z4;
        this.onRetry = oneArgAction4;
        this.onDismiss = oneArgAction5;
        this.changed = i;
        this.changedHigh = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The three int words go out differently: changed gets its lowest bit set before
        // changedFlags, changedHigh goes through changedFlags untouched, and defaults is passed as
        // is. For example, a stored changed of 6 becomes 7 before the call.
        ExpenseItems.expenseItem(this.expense, this.onCancel, this.onSave, this.modifier, this.options, this.state, this.isLoading, this.isSaved, this.onCategoryClick, this.showDatePicker, this.showError, this.onRetry, this.onDismiss, composer, ComposerUtils.changedFlags(this.changed | 1), ComposerUtils.changedFlags(this.changedHigh), this.defaults);
        return Unit.INSTANCE;
    }
}

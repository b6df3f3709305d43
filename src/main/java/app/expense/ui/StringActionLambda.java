/*
 * Calls one of three composables again that share the shape of a String, a OneArgAction and a
 * Modifier. Id 0 draws ExpenseFields.PaymentMethodPicker, 1 MoneyScreens.SwitchRow, and any other
 * id HistoryComposables.SearchField. All three get the captured fields in the same order, so only
 * classId decides the target.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import app.ui.money.MoneyScreens;
import app.expense.ui2.HistoryComposables;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import functions.ComposeFunction2;
import functions.OneArgAction;

public final class StringActionLambda implements ComposeFunction2 {
    // Selects which composable call invoke() forwards to.
    public final int classId;
    public final int changed;
    public final String text;
    public final OneArgAction type;
    public final Modifier value1;

    /**
     * The changed mask comes before classId among the trailing ints, so (s, a, m, 0, 2) calls
     * SearchField again with a captured mask of 0.
     */
    public StringActionLambda(String str, OneArgAction oneArgAction, Modifier modifier, int i, int i2) {
        this.classId = i2;
        this.text = str;
        this.type = oneArgAction;
        this.value1 = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i2) {
            case 0:
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ExpenseFields.PaymentMethodPicker(this.text, this.type, this.value1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                MoneyScreens.SwitchRow(this.text, this.type, this.value1, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags3 = ComposerUtils.updateChangedFlags(this.changed | 1);
                HistoryComposables.SearchField(this.text, this.type, this.value1, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}

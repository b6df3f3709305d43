/*
 * Stores all arguments of MoneyScreens.CategorySpendRow except the Composer. On invoke it makes
 * that call with them in the same order the constructor received them.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import app.ui.money.MoneyScreens;

public final class ProgressRowLambda implements z6.e_2 {
    public final String title;
    public final String subtitle;
    public final double spent;
    public final int count;
    public final double budget;
    public final boolean selected;
    public final z6.a_2 onClick;
    public final int changed;

    public ProgressRowLambda(String title, String subtitle, double spent, int count, double budget, boolean selected, z6.a_2 onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.spent = spent;
        this.count = count;
        this.budget = budget;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    /**
     * getClass on the cast second argument rejects a null or non-Integer value before the row is
     * drawn; the number is unused.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of changed is set before W.d_2.a0 sees it; the other values pass through
        // unchanged.
        MoneyScreens.CategorySpendRow(this.title, this.subtitle, this.spent, this.count, this.budget, this.selected, this.onClick, composer, W.d_2.a0(this.changed | 1));
        return l6.z_2.a;
    }
}

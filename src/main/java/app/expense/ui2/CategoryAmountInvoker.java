/*
 * Holds one category with its amount, enabled state and tap callback, and on invoke renders a
 * CategoryItem from them through the given Composer. The mode chosen at construction picks the
 * target: 0 calls HistoryComposables.CategoryItem, and any other value calls
 * ExpenseContent.CategoryItem. Both paths pass the same arguments in the same order.
 */
package app.expense.ui2;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import com.galvivik.app.domain.model.Category;
import kotlin.Unit;
import app.expense.content.ExpenseContent;
import functions.Callback;
import functions.ComposeFunction2;

public final class CategoryAmountInvoker implements ComposeFunction2 {

    /**
     * 0 selects HistoryComposables and every other value selects ExpenseContent.
     */
    public final int mode;
    public final Category category;
    public final double amount;
    public final boolean enabled;
    public final Callback onTap;

    /**
     * Flag word stored at construction; invoke sets its bit 0 before handing it to
     * ComposerUtils.updateChangedFlags.
     */
    public final int position;

    public CategoryAmountInvoker(Category category, double amount, boolean enabled, Callback onTap, int position, int mode) {
        this.mode = mode;
        this.category = category;
        this.amount = amount;
        this.enabled = enabled;
        this.onTap = onTap;
        this.position = position;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();

        switch (mode) {
        case 0: {

            // Bit 0 is set first, so a stored position of 4 goes in as 5 and a stored 5 stays 5.
            int changedFlags = ComposerUtils.updateChangedFlags(this.position | 1);
            HistoryComposables.CategoryItem(this.category, this.amount, this.enabled, this.onTap, composer, changedFlags);
            return Unit.INSTANCE;
        }
        default: {

            int changedFlags = ComposerUtils.updateChangedFlags(this.position | 1);
            ExpenseContent.CategoryItem(this.category, this.amount, this.enabled, this.onTap, composer, changedFlags);
            return Unit.INSTANCE;
        }
        }

    }
}

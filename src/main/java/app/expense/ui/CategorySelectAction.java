/*
 * Reports a chosen category: when invoked, it passes the held category's id and display name to
 * the stored two-argument callback, then returns Unit.INSTANCE.
 */
package app.expense.ui;

import com.galvivik.app.domain.model.Category;
import core.Unit;
import functions.Callback;
import functions.ComposeFunction2;

public final class CategorySelectAction implements Callback {
    public final int id;
    public final ComposeFunction2 onCategorySelected;
    public final Category category;

    public CategorySelectAction(ComposeFunction2 composeFunction2, Category category, int i) {
        this.id = i;
        this.onCategorySelected = composeFunction2;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        // Every id runs the identical call, so the value given as id makes no difference to the
        // result.
        switch (this.id) {
            case 0:
                this.onCategorySelected.invoke(this.category.getId(), this.category.getDisplayName());
                return Unit.INSTANCE;
            default:
                this.onCategorySelected.invoke(this.category.getId(), this.category.getDisplayName());
                return Unit.INSTANCE;
        }
    }
}

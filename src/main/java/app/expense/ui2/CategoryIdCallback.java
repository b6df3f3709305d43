/*
 * Binds a Kotlin Function1 to a Category, so that calling invoke with no arguments passes that
 * category's id to the function.
 */
package app.expense.ui2;

import com.galvivik.app.domain.model.Category;

import l6.z_2;
import z6.a_2;
import z6.c_2;

/**
 * Invokes a stored action with the category id.
 */
public final class CategoryIdCallback implements a_2 {

    public final int $$changed$;
    public final kotlin.jvm.functions.Function1 callback;
    public final Category category;

    public CategoryIdCallback(kotlin.jvm.functions.Function1 callback, Category category, int i) {
        this.$$changed$ = i;
        this.callback = callback;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        // Both branches call getId() when invoke runs, not at construction, so the id sent is
        // whatever the Category returns at that moment.
        switch ( $$changed$) {
            case 0:
                callback.invoke(category.getId());
                return z_2.a;
            default:
                callback.invoke(category.getId());
                return z_2.a;
        }
    }
}

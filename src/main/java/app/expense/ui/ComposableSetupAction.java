/*
 * Holds the arguments for one of two composable calls and replays that call when invoked with a
 * composer. Id 0 draws a category grid through TransactionFormKt.CategoryGrid, and id 1 draws an
 * error state through ListComposables.ErrorState. Each constructor fixes the id, so what the
 * shared fields mean depends on which constructor built the object.
 */
package app.expense.ui;

import app.zendavel.AppError;
import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import core.Unit;
import functions.Callback;
import functions.ComposeFunction2;
import java.util.List;
import lists.ListComposables;
import androidx.compose.ui.Modifier;

public final class ComposableSetupAction implements ComposeFunction2 {
    public final int id;
    public final Object target;
    public final Object handler;
    public final Object extra;
    public final boolean flag;
    public final String label;
    public final int count;
    public final int flags;

    /**
     * Builds the error-state form (id 1). Here count carries the bits that get the low bit set and
     * go through changedFlags, and flags is passed unchanged as the last argument.
     */
    public ComposableSetupAction(AppError appError, Callback callback, Callback callback2, boolean z, String str, int i, int i2) {
        this.id = 1;
        this.target = appError;
        this.handler = callback;
        this.extra = callback2;
        this.flag = z;
        this.label = str;
        this.count = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        switch (this.id) {
            case 0:
                // Calling getClass() on the boxed second argument throws NullPointerException if
                // that argument is null.
                integer.getClass();
                TransactionFormKt.CategoryGrid(this.label, (kotlin.jvm.functions.Function2) this.target, (Modifier) this.handler, this.count, this.flag, (List) this.extra, composer, ComposerUtils.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                integer.intValue();
                ListComposables.ErrorState((AppError) this.target, (Callback) this.handler, (Callback) this.extra, this.flag, this.label, composer, ComposerUtils.changedFlags(this.count | 1), this.flags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the category-grid form (id 0). Here flags carries the bits that go through
     * changedFlags, and count is handed to the grid as plain data.
     */
    public ComposableSetupAction(String str, ComposeFunction2 composeFunction2, Modifier modifier, int i, boolean z, List list, int i2) {
        this.id = 0;
        this.label = str;
        this.target = composeFunction2;
        this.handler = modifier;
        this.count = i;
        this.flag = z;
        this.extra = list;
        this.flags = i2;
    }
}

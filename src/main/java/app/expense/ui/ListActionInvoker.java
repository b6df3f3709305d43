/*
 * Re-runs MoneyScreens.CategoryGrid with a stored list, label, float value and content block. It
 * uses the composer passed to invoke and the stored changed word, with its low bit set and passed
 * through updateChangedFlags.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.money.MoneyScreens;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListActionInvoker implements Function2 {
    public final List items;
    public final String label;
    public final float value;
    /**
     * A composable block handed to CategoryGrid as is; invoke does not call it.
     */
    public final Function2 content;
    public final int changed;

    public ListActionInvoker(List items, String label, float value, Function2 content, int changed) {
        this.items = items;
        this.label = label;
        this.value = value;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        MoneyScreens.CategoryGrid(this.items, this.label, this.value, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

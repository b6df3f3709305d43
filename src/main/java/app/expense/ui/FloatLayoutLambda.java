/*
 * Calls AmountSections.AmountLayout again with a captured Modifier and weight, taking the composer
 * from the first argument and only unboxing the second. The captured changed mask gets its lowest
 * bit set before ComposerUtils.updateChangedFlags, and flags passes through unchanged.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import app.amount.AmountSections;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import functions.ComposeFunction2;

public final class FloatLayoutLambda implements ComposeFunction2 {
    public final int changed;
    public final Modifier content;
    public final int flags;
    public final float weight;

    public FloatLayoutLambda(Modifier modifier, float f, int i, int i2) {
        this.content = modifier;
        this.weight = f;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        AmountSections.AmountLayout(this.content, this.weight, composer, updateChangedFlags, this.flags);
        return Unit.INSTANCE;
    }
}

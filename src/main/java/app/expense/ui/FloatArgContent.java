/*
 * Captures a Modifier, a String and a float and, on invoke, calls ExpenseContent.ExpenseText with
 * them. It passes $$changed with bit 1 set through ComposerUtils.updateChangedFlags and forwards
 * $$default unchanged.
 */
package app.expense.ui;

import app.core.Unit;
import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import app.expense.content.ExpenseContent;
import app.functions.ComposeFunction2;
import androidx.compose.ui.Modifier;

public final class FloatArgContent implements ComposeFunction2 {
    public final Modifier $modifier;
    public final float $lineHeight;
    public final String $text;
    public final int $$changed;
    public final int $$default;

    /**
     * The String comes before the float in both the constructor and the ExpenseText call.
     */
    public FloatArgContent(Modifier $modifier, String str, float f, int i, int i2) {
        this.$modifier = $modifier;
        this.$text = str;
        this.$lineHeight = f;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object $composer, Object $$changed2) {
        final Composer $composer2 = (Composer)$composer;
        ((Integer) $$changed2).intValue();
        // The Integer argument on the line above is unboxed only so that a null fails fast; its
        // value never reaches ExpenseText.
        final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
        ExpenseContent.ExpenseText($modifier, $text, $lineHeight, $composer2, onBack2, $$default);
        return Unit.INSTANCE;
    }
}

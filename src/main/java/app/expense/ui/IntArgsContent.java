/*
 * Replays MoneyScreens.CategoryIcon with a captured int and long, refreshing the first flag word
 * and forwarding the second as captured.
 */
package app.expense.ui;

import app.core.Unit;
import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import app.functions.ComposeFunction2;
import app.ui.money.MoneyScreens;

public final class IntArgsContent implements ComposeFunction2 {
    public final int $category;
    public final long $iconName;
    public final int $$changed;
    public final int $$changed1;
    /**
     * Takes the data int first, then both flag words, and the long last; for example (3, f, g,
     * 10L) yields CategoryIcon(3, 10L, composer, the updated f | 1, g).
     */
    public IntArgsContent(int i, int i2, int i3, long j) {
        this.$category = i;
        this.$iconName = j;
        this.$$changed = i2;
        this.$$changed1 = i3;
    }

    @Override
    public final Object invoke(Object $composer, Object $$changed2) {
        Composer $composer2 = (Composer)$composer;
        ((Integer) $$changed2).intValue();
        final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
        MoneyScreens.CategoryIcon($category, $iconName, $composer2, onBack2, $$changed1);
        return Unit.INSTANCE;
    }
}

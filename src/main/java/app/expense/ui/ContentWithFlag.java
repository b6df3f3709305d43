/*
 * Captures the seven arguments of MoneyScreens.AmountField. On each invoke with a Composer, it
 * calls AmountField again with those same values and the saved change flags, after setting their
 * lowest bit and passing them through ComposerUtils.updateChangedFlags.
 */
package app.expense.ui;

import app.core.Unit;
import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import app.functions.Callback;
import app.functions.ComposeFunction2;
import app.functions.OneArgAction;
import app.ui.money.MoneyScreens;

public final class ContentWithFlag implements ComposeFunction2 {
    public final String $title;
    public final String $disabledAlpha;
    public final long $padding;
    public final boolean $expanded;
    public final OneArgAction $enabledAlpha;
    public final OneArgAction $onFullPrint;
    public final Callback $onSlowPrint;
    public final int $$changed;
    /**
     * The parameter named $onDismiss is stored in $onFullPrint and the long in $padding; the
     * fields are best read by their position in the AmountField call.
     */
    public ContentWithFlag(String $title, String str, long $padding, boolean z, OneArgAction oneArgAction, OneArgAction $onDismiss, Callback onSlowPrint, int i) {
        this.$title = $title;
        this.$disabledAlpha = str;
        this.$padding = $padding;
        this.$expanded = z;
        this.$enabledAlpha = oneArgAction;
        this.$onFullPrint = $onDismiss;
        this.$onSlowPrint = onSlowPrint;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object $composer, Object $$changed2) {
        Composer $composer2 = (Composer)$composer;
        ((Integer) $$changed2).intValue();
        // The Integer argument on the line above is only unboxed, so a null throws
        // NullPointerException; its value is not used.
        final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
        MoneyScreens.AmountField($title, $disabledAlpha, $padding, $expanded, $enabledAlpha, $onFullPrint, $onSlowPrint, $composer2, onBack2);
        return Unit.INSTANCE;
    }
}

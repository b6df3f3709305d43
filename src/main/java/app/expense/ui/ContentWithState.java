/*
 * Stores the arguments of UiHelpers.showTextButton together with two flag words and replays the
 * call on every invoke. The first flag word is ORed with 1 and passed through
 * ComposerUtils.updateChangedFlags, while $$default is forwarded as captured.
 */
package app.expense.ui;

import app.core.Unit;
import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import app.functions.Callback;
import app.functions.ComposeFunction2;
import androidx.compose.material3.ButtonColors;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import app.ui.UiHelpers;

public final class ContentWithState implements ComposeFunction2 {
    public final ButtonColors $backgroundBrush;
    public final Shape $border;
    public final boolean $enabled;
    public final Callback $onClick;
    public final Modifier $onDismiss;
    public final long $onRetry;
    public final String $text;
    public final int $$changed;
    public final int $$default;
    /**
     * Parameter order differs from field declaration order; invoke forwards the fields in the
     * constructor's order: text, callback, modifier, enabled, shape, colors, long.
     */
    public ContentWithState(String str, Callback callback, Modifier $onDismiss, boolean z, Shape $border, ButtonColors $backgroundBrush, long $onRetry, int i, int i2) {
        this.$text = str;
        this.$onClick = callback;
        this.$onDismiss = $onDismiss;
        this.$enabled = z;
        this.$border = $border;
        this.$backgroundBrush = $backgroundBrush;
        this.$onRetry = $onRetry;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object $composer, Object $$changed2) {
        Composer $composer2 = (Composer)$composer;
        ((Integer) $$changed2).intValue();
        // Example: a captured $$changed of 0 is passed as 1 to ComposerUtils.updateChangedFlags,
        // while $$default stays untouched.
        final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
        UiHelpers.showTextButton($text, $onClick, $onDismiss, $enabled, $border, $backgroundBrush, $onRetry, $composer2, onBack2, $$default);
        return Unit.INSTANCE;
    }
}

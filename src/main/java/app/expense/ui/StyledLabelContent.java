/*
 * Replays one of two content-wrapper composables with a Modifier, a float, a content lambda and an
 * Object slot. Variant 0 calls MoneyScreens.TitledContent with a String title, and variant 1 calls
 * AccessTimeIconCache.PaddedContent with PaddingValues. The constructor used sets the variant and
 * what $seriesId holds, and each branch casts that slot and $style back to the expected types.
 * Both branches set bit 1 of $$changed before ComposerUtils.updateChangedFlags and forward
 * $$default unchanged.
 */
package app.expense.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import app.core.Unit;
import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import androidx.compose.foundation.layout.PaddingValues;
import app.functions.BinarySuspendAction;
import app.functions.ComposeFunction2;
import androidx.compose.ui.Modifier;
import app.ui.money.MoneyScreens;
import app.widgets.AccessTimeIconCache;

public final class StyledLabelContent implements ComposeFunction2 {
    public final int variant;
    public final int $$default;
    public final int $$changed;
    public final Modifier $modifier;
    /**
     * Holds a String in variant 0 and PaddingValues in variant 1.
     */
    public final Object $seriesId;
    /**
     * Declared as BinarySuspendAction, but both constructors fill it with a ComposableLambda,
     * which is what invoke casts it back to.
     */
    public final BinarySuspendAction $style;
    public final float $textStyle;
    /**
     * Sets variant 1; argument order is Modifier, PaddingValues, float, lambda, then the two flag
     * words.
     */
    public StyledLabelContent(Modifier $modifier, PaddingValues paddingValues, float f, ComposableLambda composableLambda, int i, int i2) {
        this.variant = 1;
        this.$modifier = $modifier;
        this.$seriesId = paddingValues;
        this.$textStyle = f;
        this.$style = composableLambda;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object $composer, Object $$changed2) {
        switch (variant) {
            case 0:
                {
                    Composer $composer2 = (Composer)$composer;
                    ((Integer) $$changed2).getClass();
                    int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    int defaults = $$default;
                    ComposableLambda style = (ComposableLambda)$style;
                    // TitledContent takes the title and float before the Modifier, whereas
                    // PaddedContent takes the Modifier first.
                    MoneyScreens.TitledContent((String)$seriesId, $textStyle, $modifier, style, $composer2, onBack2, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer $composer2 = (Composer)$composer;
                    ((Integer) $$changed2).getClass();
                    int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    int defaults = $$default;
                    ComposableLambda style = (ComposableLambda)$style;
                    AccessTimeIconCache.PaddedContent($modifier, (PaddingValues)$seriesId, $textStyle, style, $composer2, onBack2, defaults);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets variant 0; here the String comes first and the Modifier third.
     */
    public StyledLabelContent(String str, float f, Modifier $modifier, ComposableLambda composableLambda, int i, int i2) {
        this.variant = 0;
        this.$seriesId = str;
        this.$textStyle = f;
        this.$modifier = $modifier;
        this.$style = composableLambda;
        this.$$changed = i;
        this.$$default = i2;
    }
}

/*
 * Replays one of two composables with the same five captured values: variant 0 calls
 * ExpenseContent.ExpenseOffsetAnimation and variant 1 calls FundViews.ProgressIndicator. The
 * constructor used fixes the variant, and the two constructors take the same kinds of arguments in
 * a different order. The branches disagree on which int is the change-flags word. Variant 0
 * refreshes $$changed and forwards $$default, while variant 1 refreshes $$default and forwards
 * $$changed.
 */
package app.expense.ui;

import app.core.Unit;
import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import app.expense.content.ExpenseContent;
import app.fund.ui.FundViews;
import app.functions.ComposeFunction2;
import androidx.compose.ui.Modifier;

public final class DualModeContent implements ComposeFunction2 {
    public final int variant;
    public final float $initialOffsetX;
    public final float $initialOffsetY;
    public final Modifier $modifier;
    public final long $pickHeight;
    public final int $$changed;
    public final int $$default;
    /**
     * Sets variant 1; takes the two floats first and the Modifier fourth.
     */
    public DualModeContent(float f, float f2, long j, Modifier $modifier, int i, int i2) {
        this.variant = 1;
        this.$initialOffsetX = f;
        this.$initialOffsetY = f2;
        this.$pickHeight = j;
        this.$modifier = $modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object $composer, Object $$changed2) {
        switch (variant) {
            case 0:
                {
                    final Composer $composer2 = (Composer)$composer;
                    ((Integer) $$changed2).intValue();
                    int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    Modifier modifier = $modifier;
                    float offsetX = $initialOffsetX;
                    long pickHeight = $pickHeight;
                    // The callee takes the refreshed flags and $$default between the floats and
                    // the long, with the Composer and Modifier last.
                    ExpenseContent.ExpenseOffsetAnimation(offsetX, $initialOffsetY, onBack2, $$default, pickHeight, $composer2, modifier);
                    return Unit.INSTANCE;
                }
            default:
                {
                    final Composer $composer2 = (Composer)$composer;
                    ((Integer) $$changed2).getClass();
                    // In this variant the second flag field is the one refreshed for recomposition.
                    int onBack2 = ComposerUtils.updateChangedFlags($$default | 1);
                    Modifier modifier = $modifier;
                    int changed = $$changed;
                    // ProgressIndicator receives the stored $$changed as a plain int ahead of the
                    // refreshed flags.
                    FundViews.ProgressIndicator($initialOffsetX, $initialOffsetY, changed, onBack2, $pickHeight, $composer2, modifier);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets variant 0; here the long comes between the two floats, so f2 fills $initialOffsetY.
     */
    public DualModeContent(Modifier $modifier, float f, long j, float f2, int i, int i2) {
        this.variant = 0;
        this.$modifier = $modifier;
        this.$initialOffsetX = f;
        this.$pickHeight = j;
        this.$initialOffsetY = f2;
        this.$$changed = i;
        this.$$default = i2;
    }
}

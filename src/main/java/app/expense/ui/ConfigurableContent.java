/*
 * Captures the arguments of a text field composable and re-issues them on invoke. It calls
 * UiHelpers.showTextField for variant 0 or AccessTimeIconCache.IconTextField for variant 1,
 * depending on which constructor built the instance. Both constructors fill the same fields, but
 * the Object field $backgroundBrush holds a ComposeFunction2 in one case and an ImageVector in the
 * other, and each branch casts it back accordingly. $$changed gets bit 1 set and goes through
 * ComposerUtils.updateChangedFlags, while $$default is forwarded unchanged.
 */
package app.expense.ui;

import app.core.Unit;
import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import app.functions.ComposeFunction2;
import app.functions.OneArgAction;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.VisualTransformation;
import app.ui.UiHelpers;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.widgets.AccessTimeIconCache;

public final class ConfigurableContent implements ComposeFunction2 {
    public final int variant;
    public final String $time;
    public final OneArgAction $superscript;
    public final String $qualityLabel;
    public final Modifier $onDismiss;
    public final VisualTransformation $onClick;
    public final KeyboardOptions $onCall;
    public final ComposeFunction2 $alpha;
    /**
     * Declared as Object because it carries the eighth constructor argument in variant 0, a
     * ComposeFunction2, and the fourth in variant 1, an ImageVector.
     */
    public final Object $backgroundBrush;
    public final boolean $onSkip;
    public final int $$changed;
    public final int $$default;
    /**
     * Sets variant 0. The parameters named $superscript and $onClick land in the fields $onClick
     * and $backgroundBrush respectively, so parameter names do not match the fields they fill.
     */
    public ConfigurableContent(String str, OneArgAction oneArgAction, String str2, Modifier $onDismiss, VisualTransformation $superscript, KeyboardOptions $onCall, ComposeFunction2 composeFunction2, ComposeFunction2 $onClick, boolean z, int i, int i2) {
        this.variant = 0;
        this.$time = str;
        this.$superscript = oneArgAction;
        this.$qualityLabel = str2;
        this.$onDismiss = $onDismiss;
        this.$onClick = $superscript;
        this.$onCall = $onCall;
        this.$alpha = composeFunction2;
        this.$backgroundBrush = $onClick;
        this.$onSkip = z;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object $composer, Object $$changed2) {
        switch (variant) {
            case 0:
                {
                    Composer $composer2 = (Composer)$composer;
                    ((Integer) $$changed2).intValue();
                    final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    // Arguments follow showTextField's order, with $backgroundBrush cast back to
                    // ComposeFunction2 right after $alpha.
                    UiHelpers.showTextField($time, $superscript, $qualityLabel, $onDismiss, $onClick, $onCall, $alpha, (ComposeFunction2)$backgroundBrush, $onSkip, 
                            $composer2, onBack2, $$default);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer $composer2 = (Composer)$composer;
                    ((Integer) $$changed2).intValue();
                    final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    // IconTextField takes the ImageVector fourth, ahead of the Modifier, so the
                    // argument order differs from the variant 0 call.
                    AccessTimeIconCache.IconTextField($time, $superscript, $qualityLabel, (ImageVector)$backgroundBrush, $onDismiss, $onClick, $onCall, $alpha, $onSkip, 
                            $composer2, onBack2, $$default);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets variant 1 and stores the ImageVector in $backgroundBrush; the ComposeFunction2 argument
     * fills $alpha, and the VisualTransformation again goes into $onClick.
     */
    public ConfigurableContent(String str, OneArgAction oneArgAction, String str2, ImageVector $backgroundBrush, Modifier $onDismiss, VisualTransformation $superscript, KeyboardOptions $onCall, ComposeFunction2 composeFunction2, boolean z, int i, int i2) {
        this.variant = 1;
        this.$time = str;
        this.$superscript = oneArgAction;
        this.$qualityLabel = str2;
        this.$backgroundBrush = $backgroundBrush;
        this.$onDismiss = $onDismiss;
        this.$onClick = $superscript;
        this.$onCall = $onCall;
        this.$alpha = composeFunction2;
        this.$onSkip = z;
        this.$$changed = i;
        this.$$default = i2;
    }
}

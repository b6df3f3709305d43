/*
 * Passes one captured List to a list composable chosen by the variant. Variants 0 and 1 both call
 * MediaTypeKt.InsightList, 2 calls VoiceEntryComposables.EntryList, and any other value calls
 * PaywallSections.FeatureList. Every branch sets bit 1 of the stored flags and passes them through
 * ComposerUtils.updateChangedFlags.
 */
package app.expense.ui;

import app.core.Unit;
import app.dashboard.VoiceEntryComposables;
import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import app.functions.ComposeFunction2;
import app.instance.MediaTypeKt;
import app.ui.paywall.PaywallSections;
import java.util.List;

public final class SwitchedContent implements ComposeFunction2 {
    public final int variant;
    public final List $tags;
    public final int $$changed;

    /**
     * The variant comes last; any int outside 0 to 2 selects the feature list, so no value is
     * rejected.
     */
    public SwitchedContent(List list, int i, int variant) {
        this.variant = variant;
        // The list is kept by reference and handed on as stored at each invoke.
        this.$tags = list;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object $composer, Object $$changed2) {
        int variant = this.variant;
        // The Composer cast and the unboxing below run before the switch, so a wrong Composer type
        // or a null Integer fails whatever the variant.
        Composer $composer2 = (Composer)$composer;
        ((Integer) $$changed2).intValue();
        // The variant chosen at construction decides which list composable is rendered.
        switch (variant) {
            case 0:
                {
                    int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    MediaTypeKt.InsightList($tags, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    MediaTypeKt.InsightList($tags, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    VoiceEntryComposables.EntryList($tags, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    PaywallSections.FeatureList($tags, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
        }
    }
}

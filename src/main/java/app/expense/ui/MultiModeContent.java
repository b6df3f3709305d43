/*
 * Holds three Object slots and two ints and, on invoke, calls one of four composables chosen by
 * the variant. These are UiHelpers.showBottomSheet, UiHelpers.showPaddedContent,
 * StatsComposables.StatRow or, for any other value, VoiceEntryComposables.VoiceEntrySheet. The
 * slots $onClose, $onResume and $onPause are cast to the types each callee expects, so the variant
 * and the stored objects must agree or invoke throws ClassCastException. In every variant but 2,
 * $$changed is the flag word refreshed through ComposerUtils.updateChangedFlags and $$changed1 is
 * forwarded unchanged; variant 2 swaps those roles.
 */
package app.expense.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import app.core.Unit;
import app.dashboard.VoiceEntryComposables;
import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import androidx.compose.foundation.layout.PaddingValues;
import app.functions.BinarySuspendAction;
import app.functions.Callback;
import app.functions.ComposeFunction2;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.ui.Modifier;
import app.stats.StatsComposables;
import app.ui.UiHelpers;
import app.voice.VoiceEntryViewModel;

public final class MultiModeContent implements ComposeFunction2 {
    public final int variant;
    /**
     * Holds a Callback for variant 0 and the default branch, a Modifier for 1 and a String for 2.
     */
    public final Object $onClose;
    public final int $$changed;
    /**
     * Holds a SnackbarHostState for variant 0, PaddingValues for 1, a String for 2 and a Callback
     * otherwise.
     */
    public final Object $onResume;
    /**
     * Holds the content lambda for variants 0 and 1, a String for 2 and a VoiceEntryViewModel
     * otherwise.
     */
    public final Object $onPause;
    public final int $$changed1;
    /**
     * Always builds variant 2: the first int is data for StatRow, the second is the flag word, and
     * the three Strings fill the slots in order.
     */
    public MultiModeContent(int i, int i2, String str, String str2, String str3) {
        this.variant = 2;
        this.$onClose = str;
        this.$$changed = i;
        this.$onResume = str2;
        this.$onPause = str3;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object $composer, Object $$changed2) {
        switch (variant) {
            case 0:
                {
                    Composer $composer2 = (Composer)$composer;
                    ((Integer) $$changed2).getClass();
                    int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    int changed1 = $$changed1;
                    // The slot is cast to ComposeFunction2 first and then to ComposableLambda, so
                    // the stored object must be a ComposableLambda.
                    ComposableLambda content = (ComposableLambda)(ComposeFunction2)$onPause;
                    UiHelpers.showBottomSheet((Callback)$onClose, (SnackbarHostState)$onResume, content, $composer2, onBack2, changed1);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer $composer2 = (Composer)$composer;
                    ((Integer) $$changed2).getClass();
                    int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    int changed1 = $$changed1;
                    // Same pattern as variant 0, but the slot goes through BinarySuspendAction
                    // before the ComposableLambda cast.
                    ComposableLambda content = (ComposableLambda)(BinarySuspendAction)$onPause;
                    UiHelpers.showPaddedContent((Modifier)$onClose, (PaddingValues)$onResume, content, $composer2, onBack2, changed1);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer $composer2 = (Composer)$composer;
                    ((Integer) $$changed2).intValue();
                    // Here the first int is passed on as data and the second one holds the change flags.
                    int onBack2 = ComposerUtils.updateChangedFlags($$changed1 | 1);
                    StatsComposables.StatRow((String)$onClose, $$changed, (String)$onResume, (String)$onPause, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer $composer2 = (Composer)$composer;
                    ((Integer) $$changed2).intValue();
                    int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    // Both flag words are forwarded, the first refreshed with bit 1 set and the
                    // second as captured.
                    VoiceEntryComposables.VoiceEntrySheet((Callback)$onClose, (Callback)$onResume, (VoiceEntryViewModel)$onPause, $composer2, onBack2, $$changed1);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * General constructor for any variant; callers pass the variant last and must place the
     * objects to match the casts in the chosen branch.
     */
    public MultiModeContent(Object $onClose, Object $onResume, Object $onPause, int i, int i2, int variant) {
        this.variant = variant;
        this.$onClose = $onClose;
        this.$onResume = $onResume;
        this.$onPause = $onPause;
        this.$$changed = i;
        this.$$changed1 = i2;
    }
}

/*
 * Re-runs one of sixteen composables chosen by kind, passing only an adjusted changed word and the
 * composer. Each target takes the flags first and the composer second, the reverse of the other
 * invokers here. Kinds 0 to 14 each map to a fixed target, and every other value falls to
 * PaywallSections.PaywallDivider.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.amounts.AmountSections;
import app.dashboard.VoiceEntryComposables;
import app.expense.ui2.HistoryComposables;
import app.fund.ui.FundViews;
import app.onboarding.OnboardingScreenKt;
import app.settings.SettingsComposablesKt;
import app.shared.SharedComposables;
import app.tags.ui.TagUi;
import app.ui.UiHelpers;
import app.ui.common.AppUiKt;
import app.ui.components.UiComponents;
import app.ui.paywall.PaywallSections;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntActionDispatcher implements Function2 {
    /**
     * Target selector: 0 to 14 each have their own case, while 15 and anything else, including
     * negatives, reach the paywall divider.
     */
    public final int kind;
    /**
     * Before every call, invoke ORs in the low bit and runs the result through updateChangedFlags,
     * so each target of a given instance receives the same adjusted word.
     */
    public final int changed;

    public IntActionDispatcher(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Every branch returns Unit right after its call, so nothing the target does changes what
        // invoke returns.
        switch (kind) {
            case 0:
                // The flags come before the composer here, as in every case of this switch.
                UiHelpers.showSignInOptions(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 1:
                AmountSections.showAmountHeader(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 2:
                AmountSections.showAmountDetails(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 3:
                SharedComposables.showStatusIcon(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 4:
                FundViews.emptyIcon(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 5:
                UiComponents.UnderstandingText(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 6:
                // Cases 6 and 7 both target HistoryComposables, and cases 11 and 12 both target
                // SettingsComposablesKt, but each is a separate composable with its own kind
                // number.
                HistoryComposables.Separator(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 7:
                HistoryComposables.SwipeHint(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 8:
                VoiceEntryComposables.SavedState(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 9:
                UiComponents.ThinDivider(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 10:
                OnboardingScreenKt.StartButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 11:
                SettingsComposablesKt.renderPendingAlert(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 12:
                SettingsComposablesKt.renderSpacer(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 13:
                AppUiKt.LoadingFooter(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 14:
                TagUi.SpacerBar(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            default:
                // Reached by any kind not listed, so an out-of-range kind draws this divider
                // instead of failing.
                PaywallSections.PaywallDivider(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
        }
    }
}

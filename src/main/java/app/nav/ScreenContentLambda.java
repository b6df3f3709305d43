/*
 * Composable call-through that renders one piece of UI chosen by the case number. It casts the
 * stored $content to the type that case expects and calls the matching composable with the
 * composer and a changed mask. One class covers eleven targets, from the navigation host and the
 * ask surface to fund, tag, dashboard and paywall rows, so adding a target means adding a case and
 * passing the right content type.
 */
package app.nav;

import app.dashboard.HomeNotification;
import app.dashboard.HomeUiState;
import app.dashboard.LiveVoiceEntity;
import app.dashboard.VoiceEntryComposables;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;

import app.fund.ui.FundScreensKt;
import app.tags.ui.TagUi;
import app.ui.ask.AskScreenKt;
import app.ui.components.UiComponents;
import app.ui.paywall.PaywallSections;
import app.ui.paywall.PlusFeature;
import app.ui.paywall.UpgradeUiState;

import com.galvivik.app.domain.model.FundContribution;
import com.galvivik.app.domain.model.SavingsPeriod;
import com.galvivik.app.domain.model.Tag;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.navigation.NavController;

import g4.AmountSections;

import K5.ContributionModel;

import l6.Unit;

import z6.ComposeFunction2;

public final class ScreenContentLambda implements ComposeFunction2 {
    public final int $r8$classId;
    /**
     * Must match the type the case number expects, for example a Tag for case 8 or a PlusFeature
     * for case 9; a mismatch throws ClassCastException only when invoke runs, not at construction.
     */
    public final Object $content;
    /**
     * Despite its name, this holds the first constructor int and is used only as the changed mask,
     * passed on with its low bit set, so 4 becomes 5.
     */
    public final int $windowInsets;

    public ScreenContentLambda(int i, int i2, Object obj) {
        this.$r8$classId = i2;
        this.$content = obj;
        this.$windowInsets = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (this.$r8$classId) {
            case 0:
                // Cases 0 and 1 call getClass and the rest call intValue on the Integer; either
                // way a null second argument throws NullPointerException, and the value itself is
                // otherwise ignored.
                num.getClass();
                AppNavigationKt.AppNavHost((NavController) this.$content, composer, ComposerUtils.updateChangedFlags(1 | this.$windowInsets));
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                AskScreenKt.AskSurface((ComposableLambda) this.$content, composer, ComposerUtils.updateChangedFlags(1 | this.$windowInsets));
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                FundScreensKt.ContributionItem((FundContribution) this.$content, composer, ComposerUtils.updateChangedFlags(1 | this.$windowInsets));
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                UiComponents.ContentDivider((ContributionModel) this.$content, composer, ComposerUtils.updateChangedFlags(1 | this.$windowInsets));
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                AmountSections.PeriodSection((SavingsPeriod) this.$content, composer, ComposerUtils.updateChangedFlags(1 | this.$windowInsets));
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                VoiceEntryComposables.DetailRow((LiveVoiceEntity) this.$content, composer, ComposerUtils.updateChangedFlags(1 | this.$windowInsets));
                return Unit.INSTANCE;
            case 6:
                num.intValue();
                UiComponents.StatsSection((HomeUiState) this.$content, composer, ComposerUtils.updateChangedFlags(1 | this.$windowInsets));
                return Unit.INSTANCE;
            case 7:
                num.intValue();
                UiComponents.MetricRow((HomeNotification) this.$content, composer, ComposerUtils.updateChangedFlags(1 | this.$windowInsets));
                return Unit.INSTANCE;
            case 8:
                num.intValue();
                TagUi.TagColorBadge((Tag) this.$content, composer, ComposerUtils.updateChangedFlags(1 | this.$windowInsets));
                return Unit.INSTANCE;
            case 9:
                num.intValue();
                PaywallSections.FeatureRow((PlusFeature) this.$content, composer, ComposerUtils.updateChangedFlags(1 | this.$windowInsets));
                return Unit.INSTANCE;
            // Every number outside 0 to 9 reaches this branch and expects an UpgradeUiState for
            // PlanBadge.
            default:
                num.intValue();
                PaywallSections.PlanBadge((UpgradeUiState) this.$content, composer, ComposerUtils.updateChangedFlags(1 | this.$windowInsets));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Holds two captured values plus a change-flags word. When invoked with a Composer and an Integer,
 * it calls one of 25 composables picked by the variant number, passing the two values cast to the
 * types that composable expects. The two constructors differ only in which slot receives which
 * argument. The variant set at construction fixes the casts, so a value stored under the wrong
 * variant fails with a ClassCastException at invoke time rather than at construction. Each branch
 * passes the stored flags, with their lowest bit set, through ComposerUtils.updateChangedFlags and
 * returns Unit.INSTANCE. All fields are final, so an instance can be invoked any number of times
 * with the same arguments.
 */
package app.expense.ui;

import app.amount.AmountSections;
import androidx.compose.runtime.internal.ComposableLambda;
import app.contribution.ContributionModel;
import kotlin.Function;
import app.core.Unit;
import app.dashboard.LiveVoiceEntity;
import app.dashboard.VoiceEntryComposables;
import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import app.fund.ui.FundDetailViewModel;
import app.fund.ui.FundScreensKt;
import app.functions.BinarySuspendAction;
import app.functions.Callback;
import app.functions.ComposeFunction2;
import app.functions.OneArgAction;
import app.instance.MediaTypeKt;
import androidx.compose.ui.Modifier;
import app.ui.money.MoneyScreens;
import app.onboarding.OnboardingPagerState;
import app.onboarding.OnboardingScreenKt;
import app.settings.SettingsComposablesKt;
import app.settings.SettingsUiState;
import app.tags.ui.TagColorState;
import app.tags.ui.TagUi;
import app.ui.UiHelpers;
import app.ui.common.AppUiKt;
import app.ui.components.UiComponents;
import app.ui.paywall.PaywallPlan;
import app.ui.paywall.PaywallSections;
import app.ui.paywall.UpgradeUiState;
import app.voice.AddExpenseUiState;
import app.voice.InputMode;
import app.widgets.AccessTimeIconCache;
import com.galvivik.app.data.remote.dto.BriefingResponse;
import com.galvivik.app.data.remote.dto.InsightDto;
import com.galvivik.app.data.remote.dto.SpendTrendResponse;
import com.galvivik.app.domain.model.FundOverview;
import com.galvivik.app.domain.model.SavingsRange;
import com.galvivik.app.domain.model.Tag;
import java.util.List;

/**
 * Implements ComposeFunction2 through its two-argument invoke, whose first argument must be a
 * Composer and second an Integer; anything else fails the casts at the top of invoke.
 */
public final class CaseDispatchContent implements ComposeFunction2 {
    /**
     * Selects the branch in invoke: 0 to 23 each have their own case, and every other value,
     * including negatives, falls to the default branch that draws PaywallSections.PlanOption.
     */
    public final int variant;
    /**
     * First captured value; its runtime type depends on the variant, for example an InsightDto for
     * variant 0, a composable lambda for variant 1 and a String for variant 4.
     */
    public final Object $cards;
    /**
     * Second captured value, typed per variant like $cards; for several variants it is the
     * Modifier, in others a Callback, List, OneArgAction or a state object.
     */
    public final Object $filters;
    /**
     * Change flags saved at construction and handed, with bit 1 set, to
     * ComposerUtils.updateChangedFlags on each invoke; invoke's own Integer argument does not
     * replace them.
     */
    public final int $$changed;
    /**
     * Takes the flags first and the variant second, then the two values in $cards, $filters order;
     * for example new CaseDispatchContent(flags, 4, "Label", "Value") later calls
     * AppUiKt.LabeledValue("Label", "Value", composer, ...).
     */
    public CaseDispatchContent(int i, int variant, Object obj, Object obj2) {
        this.variant = variant;
        this.$cards = obj;
        this.$filters = obj2;
        this.$$changed = i;
    }

    /**
     * Casts both arguments, then runs the branch for the stored variant. The Integer argument is
     * only dereferenced, so a null there throws NullPointerException in every branch, and its
     * value never reaches the callee.
     */
    @Override
    public final Object invoke(Object $composer, Object $$changed2) {
        int variant = this.variant;
        final Composer $composer2 = (Composer)$composer;
        // A null Integer passes this cast; the getClass or intValue call inside each case is what
        // rejects it.
        Integer integer = (Integer)$$changed2;
        // The variant chosen at construction decides which composable receives the two captured values.
        switch (variant) {
            case 0:
                {
                    // getClass and intValue serve here only as null checks; their results are
                    // discarded, so the choice between them changes nothing else.
                    integer.getClass();
                    // Example: stored flags 6 become 6 | 1 = 7 before
                    // ComposerUtils.updateChangedFlags sees them, while a value that already has
                    // bit 1 set, such as 7, stays 7.
                    final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    MediaTypeKt.MediaInsightCard((InsightDto)$cards, (Modifier)$filters, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    integer.getClass();
                    final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    // Here $cards holds the content lambda and $filters the Modifier, the layout
                    // the Modifier-first constructor produces; the cast through Function2 to
                    // ComposableLambda throws if another lambda type was stored.
                    ComposableLambda content = (ComposableLambda)(kotlin.jvm.functions.Function2)$cards;
                    LayoutComposables.Container((Modifier)$filters, content, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    integer.intValue();
                    final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    // Both captured values are Callbacks here, passed on in $cards, $filters
                    // order.
                    UiHelpers.showActionButtons((Callback)$cards, (Callback)$filters, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    integer.getClass();
                    final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    AppUiKt.BriefingCard((BriefingResponse)$cards, (Modifier)$filters, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    integer.intValue();
                    final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    AppUiKt.LabeledValue((String)$cards, (String)$filters, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    integer.intValue();
                    final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    PanelComposables.Panel((PanelModel)$cards, (Callback)$filters, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    integer.getClass();
                    final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    AccessTimeIconCache.ActionPanel((Callback)$cards, (ActionState)$filters, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    integer.getClass();
                    final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    AppUiKt.SpendTrendCard((SpendTrendResponse)$cards, (Modifier)$filters, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    integer.getClass();
                    final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    // Unlike most branches, the callee takes $filters first: the Modifier lives in
                    // $filters and the OneArgAction in $cards.
                    AccessTimeIconCache.ChoiceRow((Modifier)$filters, (OneArgAction)$cards, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    integer.getClass();
                    final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    // FundDetailScreen gets the Callback from $cards and the view model from
                    // $filters.
                    FundScreensKt.FundDetailScreen((Callback)$cards, (FundDetailViewModel)$filters, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    integer.intValue();
                    final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    // The List in $filters is handed over as stored; this branch neither copies
                    // nor checks it.
                    UiComponents.ContributionList((ContributionModel)$cards, (List)$filters, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    integer.getClass();
                    final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    MoneyScreens.FundOverviewCard((FundOverview)$cards, (List)$filters, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    integer.intValue();
                    final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    AmountSections.SavingsRangeSelector((SavingsRange)$cards, (OneArgAction)$filters, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    integer.intValue();
                    final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    VoiceEntryComposables.EntryChips((List)$cards, (OneArgAction)$filters, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    integer.getClass();
                    final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    VoiceEntryComposables.LiveEntryCard((LiveVoiceEntity)$cards, (Modifier)$filters, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    integer.intValue();
                    final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    VoiceEntryComposables.AddExpenseForm((AddExpenseUiState)$cards, (OneArgAction)$filters, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    integer.intValue();
                    final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    VoiceEntryComposables.InputModeToggle((InputMode)$cards, (Callback)$filters, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    integer.getClass();
                    final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    OnboardingScreenKt.OnboardingPager((Callback)$cards, (OnboardingPagerState)$filters, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    integer.intValue();
                    final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    SettingsComposablesKt.SettingsScreen((SettingsUiState)$cards, (Callback)$filters, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    integer.getClass();
                    final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    // Reversed relative to variant 1: the title String sits in $cards and the
                    // content lambda in $filters, so the Modifier-first constructor would put the
                    // lambda where the String cast expects text.
                    ComposableLambda content = (ComposableLambda)(kotlin.jvm.functions.Function2)$filters;
                    SettingsComposablesKt.SettingsSection((String)$cards, content, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    integer.intValue();
                    final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    TagUi.TagColorPicker((TagColorState)$cards, (OneArgAction)$filters, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    integer.getClass();
                    final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    TagUi.TagChip((Tag)$cards, (Modifier)$filters, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    integer.getClass();
                    final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    PaywallSections.UpgradeScreen((Callback)$cards, (UpgradeUiState)$filters, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    integer.intValue();
                    final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    // PlanCard and PlanOption both take a PaywallPlan from $cards; they differ in
                    // what $filters must hold, an UpgradeUiState here and a Callback in the
                    // default branch.
                    PaywallSections.PlanCard((PaywallPlan)$cards, (UpgradeUiState)$filters, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
            // Reached for variant 24 and for any value outside 0 to 23.
            default:
                {
                    integer.intValue();
                    final int onBack2 = ComposerUtils.updateChangedFlags($$changed | 1);
                    PaywallSections.PlanOption((PaywallPlan)$cards, (Callback)$filters, $composer2, onBack2);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Used for the variant 1 layout: it stores the Modifier in $filters and the lambda in $cards,
     * with the flags third and the variant last.
     */
    public CaseDispatchContent(Modifier $modifier, Function composeLambda, int i, int variant) {
        this.variant = variant;
        this.$filters = $modifier;
        this.$cards = composeLambda;
        this.$$changed = i;
    }
}

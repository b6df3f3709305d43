/*
 * Re-runs one of twenty-two composables with three stored arguments and a stored changed word,
 * picking the target by kind when Compose hands it a Composer. The four constructors differ only
 * in which parameter fills which slot, and the last one fixes kind at 7. invoke casts first,
 * second and third to the types the chosen target expects, so a slot holding the wrong type for
 * its kind fails with ClassCastException. Slot order does not always match the target's parameter
 * order, so a new case needs both its constructor and its call checked.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import app.zendavel.AiLimitInfo;
import app.zendavel.BiometricStatus;
import app.amounts.AmountSections;
import app.dashboard.HomeUiState;
import app.dashboard.VoiceEntryComposables;
import app.expenses2.ExpenseListFilters;
import app.expenses2.ExpenseListViewModel;
import app.fund.ui.FundViews;
import app.fund.ui.FundsViewModel;
import app.instance.MediaTypeKt;
import app.resources.IconResources;
import app.settings.SettingsComposablesKt;
import app.settings.SettingsUiState;
import app.settings.SettingsViewModel;
import app.shared.SharedComposables;
import app.suggestion.AccessTimeIconCache;
import app.theme.AppThemeKt;
import app.ui.ask.AskScreenKt;
import app.ui.ask.TagViewModel;
import app.ui.common.AppUiKt;
import app.ui.components.UiComponents;
import app.ui.money.MoneyScreens;
import app.ui.signup.AuthViewModel;
import app.voice.AddExpenseUiState;
import app.voice.ConfirmationUi;
import app.voice.VoiceEntryViewModel;
import com.galvivik.app.domain.model.AppearanceProfile;
import com.galvivik.app.domain.model.Expense;
import com.galvivik.app.domain.model.Fund;
import com.galvivik.app.domain.model.ThemeMode;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class ComposeActionWrapper implements Function2 {
    /**
     * Picks the target in invoke. Values 0 through 20 each have their own case, and every other
     * value, negatives included, falls to the AppTheme default.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Changed flags recorded by the caller. Before each call, invoke ORs in the low bit and runs
     * the result through updateChangedFlags, so the target gets that adjusted word rather than the
     * raw one.
     */
    public final int changed;

    /**
     * Main constructor: each argument lands in the slot of the same name.
     */
    public ComposeActionWrapper(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        switch (kind) {
            case 0:
                // Cases 0 through 5 pass the slots in first, second, third order, then the
                // composer, then the adjusted changed word.
                SharedComposables.showAiLimitDialog((AiLimitInfo) this.first, (Function0) this.second, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ExpenseEditorKt.EditExpense((Expense) this.first, (Function0) this.second, (ExpenseViewModel) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                AccessTimeIconCache.showSuggestionCard((String) this.first, (Function0) this.second, (SuggestionState) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                MediaTypeKt.showMediaItem((String) this.first, (String) this.second, (Modifier) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                ConfirmationUi.ConfirmationContent((AddExpenseUiState) this.first, (VoiceEntryViewModel) this.second, (Modifier) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                AmountSections.showFilterSheet((ExpenseListFilters) this.first, (Function0) this.second, (ExpenseListViewModel) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                AskScreenKt.AskScreen((Modifier) this.first, (Function4) this.second, (TagViewModel) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                // Case 7 passes second and third ahead of first, because the first slot holds the
                // AuthViewModel, which the target takes last. The dedicated kind-7 constructor
                // fills the slots this way.
                SharedComposables.showAuthPrompt((Function0) this.second, (Function0) this.third, (AuthViewModel) this.first, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                FundViews.fundItem((Fund) this.first, (Function0) this.second, (Modifier) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                AppUiKt.WithdrawSheet((Fund) this.first, (Function0) this.second, (Function3) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                AppUiKt.FundEditorSheet((Fund) this.first, (Function0) this.second, (Function5) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                // Cases 11, 12, 13, 17, 18 and 19 also reorder slots. For example, case 11 hands
                // over the list from third before the callback from second.
                UiComponents.FundListSheet((FundsViewModel) this.first, (List) this.third, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                IconResources.showFundFilter((Function0) this.second, (Modifier) this.first, (FundsViewModel) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                MoneyScreens.FundsScreen((Function0) this.second, (Function1) this.first, (FundsViewModel) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                VoiceEntryComposables.DraftCard((AddExpenseUiState) this.first, (List) this.second, (VoiceEntryViewModel) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                UiComponents.GreetingHeader((HomeUiState) this.first, (Function0) this.second, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                UiComponents.SpendingTrendCard((HomeUiState) this.first, (Function1) this.second, (Function2) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                UiComponents.SummaryLine((String) this.first, (String) this.third, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 18:
                UiComponents.BudgetAmountCard((String) this.first, (Function1) this.third, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 19:
                SettingsComposablesKt.renderSettingsSections((SettingsUiState) this.first, (SettingsViewModel) this.third, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 20:
                SettingsComposablesKt.showBiometricAlert((BiometricStatus) this.first, (Function0) this.second, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // The third slot must hold a ComposableLambda, not just any Function2, or the cast
                // throws. Any kind outside 0 to 20 ends up here.
                AppThemeKt.AppTheme((ThemeMode) this.first, (AppearanceProfile) this.second, (ComposableLambda) (Function2) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes the third slot before the second, and the second must be a Function0; kind stays
     * caller-chosen.
     */
    public ComposeActionWrapper(Object first, Object third, Function0 second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Puts the callback first and a FundsViewModel in the third slot, matching the order in which
     * cases 12 and 13 read them.
     */
    public ComposeActionWrapper(Function0 second, Object first, FundsViewModel third, int changed, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Fixes kind at 7. The AuthViewModel goes into the first slot, which case 7 passes to the
     * target last.
     */
    public ComposeActionWrapper(Function0 second, Function0 third, AuthViewModel first, int changed) {
        this.kind = 7;
        this.second = second;
        this.third = third;
        this.first = first;
        this.changed = changed;
    }
}

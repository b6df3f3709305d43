/*
 * Calls one of ten composables again; each takes only a Callback, and classId picks which. Id 0
 * draws ExpenseContent.Content, 1 and 2 the primary and secondary buttons from UiHelpers, 3 a
 * tappable surface, and 4 the MoneyScreens primary action button. Id 5 draws the history action
 * button, 6 and 7 the amount input and details, 8 the tags intro, and any other id the paywall
 * PlusBanner. Each branch sets the captured mask's lowest bit before
 * ComposerUtils.updateChangedFlags.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import app.ui.UiHelpers;
import app.ui.components.UiComponents;
import app.ui.money.MoneyScreens;
import app.expense.ui2.HistoryComposables;
import app.tags.ui.TagUi;
import app.ui.paywall.PaywallSections;
import app.amount.AmountSections;
import app.content.ExpenseContent;
import kotlin.Unit;
import functions.Callback;
import functions.ComposeFunction2;

public final class ScreenRouteLambda implements ComposeFunction2 {
    // Selects which composable call invoke() forwards to.
    public final int classId;
    public final int changed;
    public final Callback navigator;

    /**
     * Argument order differs from field order: the first int is the changed mask and the second is
     * classId. For example, new ScreenRouteLambda(0, 3, cb) calls TappableSurface again with a
     * captured mask of 0.
     */
    public ScreenRouteLambda(int i, int i2, Callback callback) {
        this.classId = i2;
        this.navigator = callback;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // With changed = 0, the callee gets updateChangedFlags(1).
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ExpenseContent.Content(this.navigator, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                UiHelpers.showPrimaryButton(this.navigator, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = ComposerUtils.updateChangedFlags(this.changed | 1);
                UiHelpers.showSecondaryButton(this.navigator, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = ComposerUtils.updateChangedFlags(this.changed | 1);
                UiComponents.TappableSurface(this.navigator, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                int updateChangedFlags5 = ComposerUtils.updateChangedFlags(this.changed | 1);
                MoneyScreens.PrimaryActionButton(this.navigator, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                int updateChangedFlags6 = ComposerUtils.updateChangedFlags(this.changed | 1);
                HistoryComposables.ActionButton(this.navigator, composer, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                int updateChangedFlags7 = ComposerUtils.updateChangedFlags(this.changed | 1);
                AmountSections.AmountInput(this.navigator, composer, updateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                int updateChangedFlags8 = ComposerUtils.updateChangedFlags(this.changed | 1);
                AmountSections.AmountDetails(this.navigator, composer, updateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                int updateChangedFlags9 = ComposerUtils.updateChangedFlags(this.changed | 1);
                TagUi.TagsIntro(this.navigator, composer, updateChangedFlags9);
                return Unit.INSTANCE;
            // Catches id 9 and every id outside 0 to 8, negative ones included.
            default:
                int updateChangedFlags10 = ComposerUtils.updateChangedFlags(this.changed | 1);
                PaywallSections.PlusBanner(this.navigator, composer, updateChangedFlags10);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Calls one of four composables again; each takes a boolean plus a mix of strings, callbacks and
 * modifiers. Id 0 draws UiComponents.SuggestionItem, 1 MediaTypeKt.MediaSection, 2
 * UiComponents.WelcomeCard, and any other id TagUi.SelectableOption. Each constructor fixes its
 * id, so the Object fields text, type, value1 and value2 hold the kinds that branch casts them to.
 * The boolean sits in the field named content.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import app.dashboard.BudgetPeriod;
import app.zendavel.TripSuggestion;
import app.instance.MediaTypeKt;
import app.ui.components.UiComponents;
import app.tags.ui.TagUi;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import functions.Callback;
import functions.ComposeFunction2;
import functions.OneArgAction;

public final class ListActionLambda implements ComposeFunction2 {
    // Selects which composable call invoke() forwards to.
    public final int classId;
    public final int changed;
    public final boolean content;
    public final Object text;
    public final Object type;
    public final Object value1;
    public final Object value2;

    /**
     * Fixes id 1. The two Strings go to text and value1, the Callback to value2, and the
     * ComposeFunction2 to type.
     */
    public ListActionLambda(String str, Callback callback, ComposeFunction2 composeFunction2, boolean z, String str2, int i) {
        this.classId = 1;
        this.text = str;
        this.value2 = callback;
        this.type = composeFunction2;
        this.content = z;
        this.value1 = str2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Every branch sets the lowest bit of the captured mask, which forces the callee
                // to run, before ComposerUtils.updateChangedFlags. The passed int is only checked:
                // getClass throws NullPointerException if it is null.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                Callback callback = (Callback) this.value2;
                Modifier modifier = (Modifier) this.value1;
                UiComponents.SuggestionItem((TripSuggestion) this.text, this.content, (OneArgAction) this.type, callback, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // MediaSection takes the boolean fourth, between the content function and the
                // second String.
                MediaTypeKt.MediaSection((String) this.text, (Callback) this.value2, (ComposeFunction2) this.type, this.content, (String) this.value1, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // For WelcomeCard the roles shift: value2 carries a String, and both type and
                // value1 carry OneArgActions, as the id-2 constructor stores them.
                UiComponents.WelcomeCard((BudgetPeriod) this.text, (String) this.value2, this.content, (OneArgAction) this.type, (OneArgAction) this.value1, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags4 = ComposerUtils.updateChangedFlags(this.changed | 1);
                Callback callback3 = (Callback) this.value2;
                Modifier modifier3 = (Modifier) this.value1;
                // In this branch type holds an ImageVector, stored by the id-3 constructor; the
                // other ids keep a OneArgAction or a ComposeFunction2 there.
                TagUi.SelectableOption((String) this.text, (ImageVector) this.type, this.content, callback3, modifier3, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }

    public ListActionLambda(BudgetPeriod budgetPeriod, String str, boolean z, OneArgAction oneArgAction, OneArgAction oneArgAction2, int i) {
        this.classId = 2;
        this.text = budgetPeriod;
        this.value2 = str;
        this.content = z;
        this.type = oneArgAction;
        this.value1 = oneArgAction2;
        this.changed = i;
    }

    public ListActionLambda(TripSuggestion tripSuggestion, boolean z, OneArgAction oneArgAction, Callback callback, Modifier modifier, int i) {
        this.classId = 0;
        this.text = tripSuggestion;
        this.content = z;
        this.type = oneArgAction;
        this.value2 = callback;
        this.value1 = modifier;
        this.changed = i;
    }

    public ListActionLambda(String str, ImageVector imageVector, boolean z, Callback callback, Modifier modifier, int i) {
        this.classId = 3;
        this.text = str;
        this.type = imageVector;
        this.content = z;
        this.value2 = callback;
        this.value1 = modifier;
        this.changed = i;
    }
}

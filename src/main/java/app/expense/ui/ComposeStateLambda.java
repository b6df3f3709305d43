/*
 * Calls one of seven composables again from values captured at construction; each of them takes a
 * boolean flag. Id 0 draws ListComposables.ListItems, 1 an AccessTimeIconCache icon, 2
 * ConfirmationUi.ConfirmButtons, 3 AskScreenKt.AskActionRow, 4 VoiceEntryComposables.PromptHints,
 * 5 SettingsComposablesKt.renderProviderToggle, and any other id renderStatusCard. The typed
 * constructors fix ids 1, 6 and 2. The general one leaves the caller to match classId with the
 * kinds of its arguments.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import app.voice.AddExpenseUiState;
import app.voice.ConfirmationUi;
import app.ui.ask.AskScreenKt;
import app.dashboard.VoiceEntryComposables;
import app.settings.SettingsComposablesKt;
import app.settings.SettingsUiState;
import app.icons.AccessTimeIconCache;
import app.lists.ListComposables;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import functions.Callback;
import functions.ComposeFunction2;
import functions.OneArgAction;

public final class ComposeStateLambda implements ComposeFunction2 {
    // Selects which composable call invoke() forwards to.
    public final int classId;
    public final boolean bool;
    public final int changed;
    public final Object content;
    public final Object text;
    public final Object type;

    /**
     * General constructor for ids without a dedicated one, such as 0, 3, 4 and 5. text and type
     * must be the kinds the chosen branch casts to, or invoke throws ClassCastException.
     */
    public ComposeStateLambda(Object obj, boolean z, Callback callback, Object obj2, int i, int i2) {
        this.classId = i2;
        this.text = obj;
        this.bool = z;
        this.content = callback;
        this.type = obj2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Sets the lowest bit of the captured mask, Compose's force flag, so the callee
                // runs instead of skipping. The callee receives the result of
                // ComposerUtils.updateChangedFlags, so changed 4 becomes updateChangedFlags(5).
                // The passed int only has to be a non-null Integer.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ListComposables.ListItems((ListEntry) this.text, this.bool, (Callback) this.content, (Modifier) this.type, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                AccessTimeIconCache.Icon((String) this.text, (String) this.type, this.bool, (Callback) this.content, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // The callbacks go to the callee as content, then text, then type, in the same
                // order the id-2 constructor fills those fields.
                ConfirmationUi.ConfirmButtons(this.bool, (Callback) this.content, (Callback) this.text, (Callback) this.type, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // This branch casts content and type to kotlin's Function0 rather than the app's
                // Callback, so the stored objects must implement Function0.
                AskScreenKt.AskActionRow((String) this.text, this.bool, (kotlin.jvm.functions.Function0) this.content, (kotlin.jvm.functions.Function0) this.type, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags5 = ComposerUtils.updateChangedFlags(this.changed | 1);
                VoiceEntryComposables.PromptHints((AddExpenseUiState) this.text, this.bool, (Callback) this.content, (OneArgAction) this.type, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags6 = ComposerUtils.updateChangedFlags(this.changed | 1);
                SettingsComposablesKt.renderProviderToggle((SettingsUiState) this.text, this.bool, (Callback) this.content, (Callback) this.type, composer6, updateChangedFlags6);
                return Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags7 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Unlike id 1, the second String sits in content and the OneArgAction sits in
                // type; the id-6 constructor stores them that way.
                SettingsComposablesKt.renderStatusCard((String) this.text, (String) this.content, this.bool, (OneArgAction) this.type, composer7, updateChangedFlags7);
                return Unit.INSTANCE;
        }
    }

    public ComposeStateLambda(String str, String str2, boolean z, Callback callback, int i) {
        this.classId = 1;
        this.text = str;
        this.type = str2;
        this.bool = z;
        this.content = callback;
        this.changed = i;
    }

    /**
     * Fixes id 6, which reaches the default branch. str2 goes to content rather than type so that
     * the casts in that branch succeed.
     */
    public ComposeStateLambda(String str, String str2, boolean z, OneArgAction oneArgAction, int i) {
        this.classId = 6;
        this.text = str;
        this.content = str2;
        this.bool = z;
        this.type = oneArgAction;
        this.changed = i;
    }

    public ComposeStateLambda(boolean z, Callback callback, Callback callback2, Callback callback3, int i) {
        this.classId = 2;
        this.bool = z;
        this.content = callback;
        this.text = callback2;
        this.type = callback3;
        this.changed = i;
    }
}

/*
 * Calls one of three composables again from captured arguments: id 0 draws
 * ListComposables.ListRow, id 1 UiHelpers.showTopBar, and any other id MediaTypeKt.MediaCard. Each
 * branch casts the shared Object fields to the types its callee takes. It sets the captured
 * changed mask's lowest bit before ComposerUtils.updateChangedFlags, and it passes flags through
 * unchanged as the last argument.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import app.instance.MediaTypeKt;
import app.ui.UiHelpers;
import app.lists.ListComposables;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Function;
import kotlin.Unit;
import functions.Callback;
import functions.ComposeFunction2;
import functions.OneArgAction;

public final class ComposeActionLambda implements ComposeFunction2 {
    // Selects which composable call invoke() forwards to.
    public final int classId;
    public final Object callback;
    public final int changed;
    public final int flags;
    public final Function content;
    public final Object text;
    public final Object type;

    /**
     * Meant for ids 0 and 2. This constructor stores a String in text and a Callback in content,
     * while id 1 casts text to ComposeFunction2 and content to ComposableLambda.
     */
    public ComposeActionLambda(String str, Object obj, Object obj2, Callback callback, int i, int i2, int i3) {
        this.classId = i3;
        this.text = str;
        this.type = obj;
        this.callback = obj2;
        this.content = callback;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                // For id 0, type holds the row's OneArgAction and callback holds the Modifier; the
                // field names do not match these roles.
                ListComposables.ListRow((String) this.text, (OneArgAction) this.type, (Modifier) this.callback, (Callback) this.content, composer, updateChangedFlags, this.flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ComposableLambda composableLambda = (ComposableLambda) this.content;
                UiHelpers.showTopBar((Modifier) this.callback, (ComposeFunction2) this.text, (ComposeFunction2) this.type, composableLambda, composer2, updateChangedFlags2, this.flags);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // For MediaCard, text, type and callback all carry Strings, giving three string
                // arguments before the Callback.
                MediaTypeKt.MediaCard((String) this.text, (String) this.type, (String) this.callback, (Callback) this.content, composer3, updateChangedFlags3, this.flags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes classId to 1. The Modifier lands in callback and the ComposableLambda in content,
     * which matches the casts made in that branch.
     */
    public ComposeActionLambda(Modifier composableLambda, ComposeFunction2 content, ComposeFunction2 composeFunction2, ComposableLambda callback, int i, int i2) {
        this.classId = 1;
        this.callback = composableLambda;
        this.text = content;
        this.type = composeFunction2;
        this.content = callback;
        this.changed = i;
        this.flags = i2;
    }
}

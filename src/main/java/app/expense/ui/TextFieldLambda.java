/*
 * Calls ExpenseItems.summaryCard again with two captured Strings, a Modifier, a long and a
 * boolean, in the order the constructor received them. The second argument is unboxed only to
 * check that it is a non-null Integer. The captured changed mask gets its lowest bit set before
 * ComposerUtils.updateChangedFlags, and flags passes through unchanged.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import functions.ComposeFunction2;

public final class TextFieldLambda implements ComposeFunction2 {
    public final int changed;
    public final boolean content;
    public final int flags;
    public final long id;
    public final Modifier modifier;
    public final String text;
    public final String type;

    public TextFieldLambda(String str, String str2, Modifier modifier, long j, boolean z, int i, int i2) {
        this.text = str;
        this.type = str2;
        this.modifier = modifier;
        this.id = j;
        this.content = z;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        ExpenseItems.summaryCard(this.text, this.type, this.modifier, this.id, this.content, composer, updateChangedFlags, this.flags);
        return Unit.INSTANCE;
    }
}

/*
 * Calls ExpenseFields.CategoryIcon again with a captured string, Modifier, width and height. type
 * holds the string passed first, which CategoryIconLambda fills with a category id, and text holds
 * the Modifier. The second argument is only null-checked through getClass, and the captured mask
 * gets its lowest bit set before ComposerUtils.updateChangedFlags.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import functions.ComposeFunction2;

public final class SizedTextLambda implements ComposeFunction2 {
    public final int changed;
    public final float height;
    public final Modifier text;
    public final String type;
    public final float width;

    public SizedTextLambda(String str, Modifier modifier, float f, float f2, int i) {
        this.type = str;
        this.text = modifier;
        this.width = f;
        this.height = f2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        ExpenseFields.CategoryIcon(this.type, this.text, this.width, this.height, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Stores all arguments of LegalContent.PolicyRow except the Composer. It makes that call, in the
 * constructor's order, each time invoke receives a Composer.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
public final class TitledLambda implements z6.e_2 {
    public final String title;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final boolean selected;
    public final long color;
    public final z6.a_2 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public TitledLambda(String title, androidx.compose.ui.graphics.vector.ImageVector icon, boolean selected, long color, z6.a_2 onClick, androidx.compose.ui.Modifier modifier, int changed) {
        this.title = title;
        this.icon = icon;
        this.selected = selected;
        this.color = color;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // getClass on the cast second argument rejects a null or non-Integer value before drawing;
        // its value is unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed | 1 sets the lowest bit before W.d_2.a0 sees it; the stored field itself is
        // never altered.
        LegalContent.PolicyRow(this.title, this.icon, this.selected, this.color, this.onClick, this.modifier, composer, W.d_2.a0(this.changed | 1));
        return l6.z_2.a;
    }
}

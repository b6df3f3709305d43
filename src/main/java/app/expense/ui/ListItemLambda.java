/*
 * Captures all arguments of UiComponents.InfoDialog except the Composer, and replays that single
 * call whenever invoke receives a Composer.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import app.ui.components.UiComponents;

import java.util.List;

public final class ListItemLambda implements z6.e_2 {
    public final String title;
    public final String message;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final long color;
    public final List items;
    public final z6.a_2 onDismiss;
    public final String confirmText;
    public final String dismissText;
    public final int changed;

    /**
     * The constructor takes changed and color first and the icon and dismiss action last, an order
     * unlike InfoDialog's own, and invoke restores InfoDialog's order. The two String pairs share
     * a type, so the compiler would not catch a swap between them.
     */
    public ListItemLambda(int changed, long color, String title, String message, String confirmText, String dismissText, List items, androidx.compose.ui.graphics.vector.ImageVector icon, z6.a_2 onDismiss) {
        this.title = title;
        this.message = message;
        this.icon = icon;
        this.color = color;
        this.items = items;
        this.onDismiss = onDismiss;
        this.confirmText = confirmText;
        this.dismissText = dismissText;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        UiComponents.InfoDialog(this.title, this.message, this.icon, this.color, this.items, this.onDismiss, this.confirmText, this.dismissText, composer, W.d_2.a0(this.changed | 1));
        return l6.z_2.a;
    }
}

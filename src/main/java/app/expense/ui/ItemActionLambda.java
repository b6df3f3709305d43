/*
 * Keeps an index, a LegalItem, a color and the changed flags, and draws
 * LegalContent.PolicySectionBody with them each time invoke gets a Composer. The second invoke
 * argument must be a non-null Integer, but its value is unused.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
public final class ItemActionLambda implements z6.e_2 {
    public final int index;
    public final LegalItem item;
    public final long color;
    public final int changed;

    public ItemActionLambda(int index, LegalItem item, long color, int changed) {
        this.index = index;
        this.item = item;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        LegalContent.PolicySectionBody(this.index, this.item, this.color, composer, W.d_2.a0(this.changed | 1));
        return l6.z_2.a;
    }
}

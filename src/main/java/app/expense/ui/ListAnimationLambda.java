/*
 * Keeps a list, a color, a Modifier and the changed flags, and draws AmountSections.AmountRows
 * with them when invoke gets a Composer. Both branches are identical, so classId has no effect.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import app.ui.amount.AmountSections;

import java.util.List;

public final class ListAnimationLambda implements z6.e_2 {
    public final int classId;
    public final List items;
    public final long color;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public ListAnimationLambda(List items, long color, androidx.compose.ui.Modifier modifier, int changed, int classId) {
        this.classId = classId;
        this.items = items;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting obj to Composer and calling getClass on obj2 make a wrong or missing argument
        // fail before AmountRows is reached.
        switch (this.classId) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The lowest bit of changed is always set before it goes through W.d_2.a0; the
                    // stored field is left as it was.
                    AmountSections.AmountRows(this.items, this.color, this.modifier, composer, W.d_2.a0(this.changed | 1));
                    return l6.z_2.a;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    AmountSections.AmountRows(this.items, this.color, this.modifier, composer, W.d_2.a0(this.changed | 1));
                    return l6.z_2.a;
                }
        }
    }
}

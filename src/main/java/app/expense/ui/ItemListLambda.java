/*
 * Keeps a list, a Modifier, a height and the changed flags, and on invoke draws
 * AmountSections.AmountBars with them and the given Composer. Both switch branches make the same
 * call, so classId does not affect the output.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import app.ui.amount.AmountSections;

import java.util.ArrayList;
import java.util.List;

public final class ItemListLambda implements z6.e_2 {
    public final int classId;
    public final List items;
    public final androidx.compose.ui.Modifier modifier;
    public final float height;
    public final int changed;

    /**
     * The field is typed List, but invoke casts it back to ArrayList. This constructor's ArrayList
     * parameter is what keeps that cast from failing.
     */
    public ItemListLambda(ArrayList items, androidx.compose.ui.Modifier modifier, float height, int changed, int classId) {
        this.classId = classId;
        this.items = items;
        this.modifier = modifier;
        this.height = height;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (classId) {
            case 0:
                AmountSections.AmountBars((ArrayList) this.items, this.modifier, this.height, composer, W.d_2.a0(this.changed | 1));
                return l6.z_2.a;
            default:
                AmountSections.AmountBars((ArrayList) this.items, this.modifier, this.height, composer, W.d_2.a0(this.changed | 1));
                return l6.z_2.a;
        }
    }
}

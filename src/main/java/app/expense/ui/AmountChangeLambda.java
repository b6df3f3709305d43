/*
 * Stores a double and one object argument. On invoke it passes them, with the Composer, to one of
 * three composables chosen by classId: 0 calls DeltaIndicator with an Integer, 1 calls
 * TotalSummary with a List, and any other value calls TagShareBar with a Tag.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import app.tags.ui.TagUi;
import app.ui.money.MoneyScreens;
import com.galvivik.app.domain.model.Tag;

import java.util.List;

public final class AmountChangeLambda implements z6.e_2 {
    public final int classId;
    public final double amount;
    public final Object subject;
    public final int changed;

    public AmountChangeLambda(double amount, Integer delta, int changed) {
        this.classId = 0;
        this.amount = amount;
        this.subject = delta;
        this.changed = changed;
    }

    /**
     * Unlike the first constructor, this one lets the caller pick classId. The subject must then
     * match the type that branch casts to: a List for 1, and a Tag for any other value.
     */
    public AmountChangeLambda(Object subject, double amount, int changed, int classId) {
        this.classId = classId;
        this.subject = subject;
        this.amount = amount;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (classId) {
            case 0:
                MoneyScreens.DeltaIndicator(this.amount, (Integer) this.subject, composer, W.d_2.a0(this.changed | 1));
                return l6.z_2.a;
            case 1:
                TagUi.TotalSummary((List) this.subject, this.amount, composer, W.d_2.a0(this.changed | 1));
                return l6.z_2.a;
            default:
                TagUi.TagShareBar((Tag) this.subject, this.amount, composer, W.d_2.a0(this.changed | 1));
                return l6.z_2.a;
        }
    }
}

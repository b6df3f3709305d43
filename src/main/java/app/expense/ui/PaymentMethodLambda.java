/*
 * Hands a captured PaymentMethod's value to a captured action, then sets a captured MutableState
 * to false. Both ids run the same two steps in the same order, so classId does not change the
 * behaviour.
 */
package app.expense.ui;

import androidx.compose.runtime.MutableState;
import com.galvivik.app.domain.model.PaymentMethod;
import kotlin.Unit;
import functions.Callback;
import functions.OneArgAction;

public final class PaymentMethodLambda implements Callback {
    // Selects which action invoke() performs.
    public final int classId;
    public final OneArgAction arg0;
    public final MutableState arg1;
    public final PaymentMethod text;

    public PaymentMethodLambda(OneArgAction oneArgAction, PaymentMethod paymentMethod, MutableState mutableState2, int i) {
        this.classId = i;
        this.arg0 = oneArgAction;
        this.text = paymentMethod;
        this.arg1 = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // The action runs first, so if it reads arg1 it still sees the state's previous
                // value.
                this.arg0.invoke(this.text.getValue());
                this.arg1.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.arg0.invoke(this.text.getValue());
                this.arg1.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

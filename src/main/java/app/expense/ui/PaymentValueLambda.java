/*
 * Passes a captured PaymentMethod's value, not the method itself, to a captured one-argument
 * action when invoked. All three branches make the same call, so every classId gives the same
 * effect and the result is always Unit.
 */
package app.expense.ui;

import com.galvivik.app.domain.model.PaymentMethod;
import kotlin.Unit;
import functions.Callback;
import functions.OneArgAction;

public final class PaymentValueLambda implements Callback {
    // Selects which action invoke() performs.
    public final int classId;
    public final OneArgAction arg0;
    public final PaymentMethod text;

    public PaymentValueLambda(OneArgAction oneArgAction, PaymentMethod paymentMethod, int i) {
        this.classId = i;
        this.arg0 = oneArgAction;
        this.text = paymentMethod;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.arg0.invoke(this.text.getValue());
                return Unit.INSTANCE;
            case 1:
                this.arg0.invoke(this.text.getValue());
                return Unit.INSTANCE;
            default:
                this.arg0.invoke(this.text.getValue());
                return Unit.INSTANCE;
        }
    }
}

package app.expense.ui;

import androidx.compose.runtime.Composer;
import com.galvivik.app.domain.model.PaymentMethod;
import material.Text;
import androidx.compose.material3.Typography;
import material.LocalTypography;
import kotlin.Unit;
import functions.ComposeFunction2;

/**
 * Both classId branches draw the payment method's label as text with the local typography's style,
 * so classId does not change the result.
 */
public final class PaymentLabelLambda implements ComposeFunction2 {
    // Selects which composable call invoke() forwards to.
    public final int classId;
    public final PaymentMethod method;

    public PaymentLabelLambda(PaymentMethod paymentMethod, int i) {
        this.classId = i;
        this.method = paymentMethod;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips the body only when the changed mask's low two bits are 2 and the composer
                // is skipping; otherwise the label is drawn again.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    String label = this.method.getLabel();
                    // The constant 65534 marks every optional parameter except the first, the
                    // label, as taking its default.
                    // textStyle: which Typography style is meant can't be told; bodyLarge is Material3's default text style.
                    Text.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(LocalTypography.INSTANCE)).getBodyLarge(), composer, 0, 0, 65534);
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    String label2 = this.method.getLabel();
                    // textStyle: which Typography style is meant can't be told; bodyLarge is Material3's default text style.
                    Text.Text(label2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(LocalTypography.INSTANCE)).getBodyLarge(), composer2, 0, 0, 65534);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}

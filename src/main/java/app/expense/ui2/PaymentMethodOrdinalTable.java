/*
 * Builds an int table indexed by PaymentMethod ordinal once, at class load; BANK_TRANSFER holds 1
 * and every other method holds 0.
 */
package app.expense.ui2;

import com.galvivik.app.domain.model.PaymentMethod;

/** Switch lookup table from {@link PaymentMethod} ordinals to case labels. */
public abstract class PaymentMethodOrdinalTable {

    public static final int[] $SwitchMap$com$raas$app$domain$model$PaymentMethod;

    static {
        int[] mapping = new int[PaymentMethod.values().length];
        // If BANK_TRANSFER is missing at runtime, the catch leaves the table all zeros instead of
        // failing.
        try {
            mapping[PaymentMethod.BANK_TRANSFER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$raas$app$domain$model$PaymentMethod = mapping;
    }
}

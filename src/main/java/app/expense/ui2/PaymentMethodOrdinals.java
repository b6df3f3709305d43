/*
 * Fills a table sized by PaymentMethod.values() at class load, putting label 1 at BANK_TRANSFER's
 * ordinal and leaving 0 elsewhere.
 */
package app.expense.ui2;

import com.galvivik.app.domain.model.PaymentMethod;

/** Switch lookup table from {@link PaymentMethod} ordinals to case labels. */
public abstract class PaymentMethodOrdinals {

    public static final int[] $SwitchMap$com$raas$app$domain$model$PaymentMethod;

    static {
        int[] mapping = new int[PaymentMethod.values().length];
        // A NoSuchFieldError for BANK_TRANSFER is caught, so class loading still succeeds with an
        // all-zero table.
        try {
            mapping[PaymentMethod.BANK_TRANSFER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$raas$app$domain$model$PaymentMethod = mapping;
    }
}

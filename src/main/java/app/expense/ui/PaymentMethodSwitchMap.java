/*
 * Builds, once at class load, a table from PaymentMethod ordinals to case numbers 1 to 4 for CASH,
 * CARD, BANK_TRANSFER and WALLET.
 */
package app.expense.ui;

import com.galvivik.app.domain.model.PaymentMethod;

public abstract class PaymentMethodSwitchMap {
    public static final int[] $SwitchMap$com$raas$app$domain$model$PaymentMethod;

    static {
        // The table is sized by values().length, so any constant not listed keeps 0. Each catch
        // lets the table finish building even if a listed constant is absent at run time.
        int[] map = new int[PaymentMethod.values().length];
        try {
            map[PaymentMethod.CASH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentMethod.CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentMethod.BANK_TRANSFER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentMethod.WALLET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$raas$app$domain$model$PaymentMethod = map;
    }
}

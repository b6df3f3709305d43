/*
 * Re-runs one of two composables that take a TransactionType and a one-argument callback. Kind 0
 * draws MoneyScreens.TransactionTypeSelector and every other kind draws
 * ConfirmationUi.TransactionTypeChip. Both get the composer passed to invoke and the stored
 * changed word, with its low bit set and passed through updateChangedFlags.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.money.MoneyScreens;
import app.voice.ConfirmationUi;
import com.galvivik.app.domain.model.TransactionType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TransactionTypeInvoker implements Function2 {
    /**
     * 0 picks the selector; any other value, negatives included, picks the chip.
     */
    public final int kind;
    public final TransactionType type;
    /**
     * Passed to the target unchanged; invoke never calls it.
     */
    public final Function1 callback;
    public final int changed;

    public TransactionTypeInvoker(TransactionType type, Function1 callback, int changed, int kind) {
        this.kind = kind;
        this.type = type;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        switch (kind) {
            case 0:
                MoneyScreens.TransactionTypeSelector(this.type, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ConfirmationUi.TransactionTypeChip(this.type, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}

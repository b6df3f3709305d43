/*
 * Re-runs one of two composables that take a Tag and a callback. Kind 0 draws MoneyScreens.TagChip
 * and every other kind draws TagUi.TagCard. Both get the composer passed to invoke and the stored
 * changed word, with its low bit set and passed through updateChangedFlags.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.tags.ui.TagUi;
import app.ui.money.MoneyScreens;
import com.galvivik.app.domain.model.Tag;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TagActionInvoker implements Function2 {
    /**
     * 0 chooses the chip; any other value, including negatives, chooses the card.
     */
    public final int kind;
    public final Tag tag;
    /**
     * Handed to the target as is; invoke never calls it itself.
     */
    public final Function0 callback;
    public final int changed;

    public TagActionInvoker(Tag tag, Function0 callback, int changed, int kind) {
        this.kind = kind;
        this.tag = tag;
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
                MoneyScreens.TagChip(this.tag, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                TagUi.TagCard(this.tag, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}

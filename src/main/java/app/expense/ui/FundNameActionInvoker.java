/*
 * Re-runs one of two composables that both take an ImageVector, a string and a long. Kind 0 draws
 * SharedComposables.showStatusBanner and any other kind draws ListComposables.showListRow. Both
 * get the composer handed to invoke and the stored changed word, with its low bit set and passed
 * through updateChangedFlags.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.list.ListComposables;
import app.shared.SharedComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FundNameActionInvoker implements Function2 {
    /**
     * 0 selects the status banner; every other value, negative ones included, selects the list
     * row.
     */
    public final int kind;
    public final ImageVector icon;
    public final String text;
    /**
     * Forwarded unchanged to whichever target kind chooses.
     */
    public final long value;
    public final int changed;

    public FundNameActionInvoker(ImageVector icon, String text, long value, int changed, int kind) {
        this.kind = kind;
        this.icon = icon;
        this.text = text;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                SharedComposables.showStatusBanner(this.icon, this.text, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                ListComposables.showListRow(this.icon, this.text, this.value, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Replays a TransactionFormKt.ChoiceList call with a stored list, selected id, selection callback,
 * modifier, two float measures and two int words, using the composer passed to invoke.
 */
package app.expense.ui;

import androidx.compose.runtime.Composer;
import app.dispatch.ComposerUtils;
import core.Unit;
import functions.ComposeFunction2;
import functions.OneArgAction;
import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.Modifier;

public final class ListRenderAction implements ComposeFunction2 {
    public final int id;
    public final List items;
    public final int selectedId;
    public final OneArgAction onSelect;
    public final Modifier modifier;
    public final float spacing;
    public final float padding;
    public final int changed;
    public final int defaults;

    /**
     * The list is accepted as ArrayList and cast back to ArrayList on replay, so the List-typed
     * field holds an ArrayList whenever this constructor built the object. The last int picks the
     * branch, and the one before it is the defaults word.
     */
    public ListRenderAction(ArrayList list, int i, OneArgAction oneArgAction, Modifier modifier, float f, float f2, int i2, int i3, int i4) {
        this.id = i4;
        this.items = list;
        this.selectedId = i;
        this.onSelect = oneArgAction;
        this.modifier = modifier;
        this.spacing = f;
        this.padding = f2;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the identical call, so any id gives the same render.
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only changed gets its low bit set and goes through changedFlags; defaults is
                // passed through unchanged.
                TransactionFormKt.ChoiceList((ArrayList) this.items, this.selectedId, this.onSelect, this.modifier, this.spacing, this.padding, composer, ComposerUtils.changedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                TransactionFormKt.ChoiceList((ArrayList) this.items, this.selectedId, this.onSelect, this.modifier, this.spacing, this.padding, composer2, ComposerUtils.changedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}

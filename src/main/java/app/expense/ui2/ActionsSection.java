/*
 * Replays a call to AmountSections.o with six stored callbacks, a SavingsViewModel and change
 * flags once Compose supplies a Composer. Every field is final and set once in the constructor.
 */
package app.expense.ui2;

import W.d_2;
import androidx.compose.runtime.Composer;
import g4.AmountSections;
import l6.z_2;
import z6.a_2;
import z6.e_2;

public final class ActionsSection implements e_2 {

    public final a_2 onDelete;
    public final a_2 onRestoredFocusChange;
    public final a_2 onDeleteCondition;
    public final a_2 onDisabledChange;
    public final a_2 onAwaitPointerSlopOrCancellation;
    public final a_2 onEditCondition;
    public final SavingsViewModel saved;
    public final int flags;

    public ActionsSection(a_2 callback, a_2 callback2, a_2 callback3, a_2 callback4,
                        a_2 callback5, a_2 callback6, SavingsViewModel savingsViewModel, int i) {
        this.onDelete = callback;
        this.onRestoredFocusChange = callback2;
        this.onDeleteCondition = callback3;
        this.onDisabledChange = callback4;
        this.onAwaitPointerSlopOrCancellation = callback5;
        this.onEditCondition = callback6;
        this.saved = savingsViewModel;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set before d_2.a0, so flags 4 goes in as 5 and flags 5 stays 5.
        int a0 = d_2.a0(flags | 1);
        // The callbacks go out in constructor order, so swapping constructor arguments swaps their
        // roles in AmountSections.o.
        AmountSections.o(onDelete, onRestoredFocusChange, onDeleteCondition, onDisabledChange,
                onAwaitPointerSlopOrCancellation, onEditCondition, saved, composer, a0);
        return z_2.a;
    }
}

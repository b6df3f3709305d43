/*
 * Keeps a HistoryFilters value, four callbacks and change flags. On invoke it hands them, with the
 * Composer, to HistoryComposables.ActiveFilterChips for tag 0 or to ExpenseContent.d for any other
 * tag. Both targets take the same arguments in the same order.
 */
package app.expense.ui2;

import W.d_2;
import androidx.compose.runtime.Composer;
import Q4.ExpenseContent;
import l6.z_2;
import z6.a_2;
import z6.e_2;

/**
 * Recomposes the filter chips or the expense content with updated change flags.
 */
public final class ExpenseFormContent implements e_2 {

    public final int $$changed$;
    public final HistoryFilters data;
    public final a_2 onSave;
    public final a_2 onCancel;
    public final a_2 onDelete;
    public final a_2 onShare;
    public final int flags;

    /**
     * The tag is the last parameter and the flags come just before it, the reverse of the field
     * order.
     */
    public ExpenseFormContent(HistoryFilters historyFilters, a_2 callback, a_2 callback2, a_2 callback3, a_2 callback4, int i, int i2) {
        this.$$changed$ = i2;
        this.data = historyFilters;
        this.onSave = callback;
        this.onCancel = callback2;
        this.onDelete = callback3;
        this.onShare = callback4;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch ( $$changed$) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set before d_2.a0, so flags 0 is passed on as 1.
                int updatedFlags = d_2.a0(flags | 1);
                HistoryComposables.ActiveFilterChips(data, onSave, onCancel, onDelete, onShare, composer, updatedFlags);
                return z_2.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = d_2.a0(flags | 1);
                ExpenseContent.d(data, onSave, onCancel, onDelete, onShare, composer2, updatedFlags2);
                return z_2.a;
        }
    }
}

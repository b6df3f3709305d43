/*
 * The static block fills a PeriodFilter ordinal table in which only ordinal 5 holds label 1 and
 * every other entry stays 0. A table sized by SwipeToDismissBoxValue is also filled, with labels
 * 1, 2 and 3 at positions 0, 1 and 2.
 */
package app.expense.ui2;

import androidx.compose.material3.SwipeToDismissBoxValue;

/** Switch lookup tables; the published array is the one built from {@link PeriodFilter} ordinals. */
public abstract class ExpenseStatusOrdinals {

    public static final int[] $SwitchMap$S$a2_2;

    static {
        int[] statusMapping = new int[SwipeToDismissBoxValue.values().length];
        try {
            statusMapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        int[] filterMapping = new int[PeriodFilter.values().length];
        try {
            // PeriodFilter needs at least six constants for this index; a shorter enum would throw
            // ArrayIndexOutOfBoundsException, which the NoSuchFieldError catch does not cover.
            filterMapping[5] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$S$a2_2 = filterMapping;
    }
}

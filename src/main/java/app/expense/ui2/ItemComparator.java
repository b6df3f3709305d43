/*
 * Comparator whose compare reads the date of two SelectedExpense values and leaves the ordering of
 * those dates to CompareUtils.compare.
 */
package app.expense.ui2;

import java.util.Comparator;
import compare.CompareUtils;

// Orders selected expenses by their date.
public final class ItemComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Both arguments are cast to SelectedExpense, so any other element type raises
        // ClassCastException.
        return CompareUtils.compare(((SelectedExpense) first).date, ((SelectedExpense) second).date);
    }
}

/*
 * Turns a segment index into a BudgetPeriod for a selection callback.
 */
package selection

import app.dashboard.BudgetPeriod

/**
 * The index callback of the budget-period selector: the picked segment's index names a BudgetPeriod (in entries
 * order, the order of the segments) and that period goes to [onSelected]. [case] is the merged lambda's case;
 * its one caller passes 1.
 */
class IndexSelectedLambda(private val case: Int, private val onSelected: Function1<*, *>) : (Int) -> Unit {
    /**
     * entries[index] throws for an index outside 0 until entries.size, and onSelected's return
     * value is discarded.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int) {
        (onSelected as (BudgetPeriod) -> Any?)(BudgetPeriod.entries[index])
    }
}

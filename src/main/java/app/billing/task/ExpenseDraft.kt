/*
 * Holds the plain result types the expense queries map rows into: an expense with its linked tags,
 * one total per category, and a month's inflow, outflow and entry counts; TagRow is another name
 * for TagWithExpenseCount.
 */
package app.billing.task

import com.galvivik.app.data.local.entity.ExpenseEntity
import com.galvivik.app.data.local.entity.TagEntity

/** An expense row with the tags linked to it through expense_tags. */
data class ExpenseDraft(
    @JvmField val entity: ExpenseEntity,
    @JvmField val tags: List<TagEntity>,
)

/** One summed total per category (ExpenseQueryCallable kinds 4 and 11). */
data class CategoryTotal2(
    @JvmField val category: String,
    @JvmField val total: Double,
)

/** Per-month inflow/outflow and entry counts (ExpenseQueryCallable kind 6). */
data class CategoryStats(
    @JvmField val monthKey: String,
    @JvmField val inflow: Double,
    @JvmField val outflow: Double,
    @JvmField val incomeEntries: Int,
    @JvmField val expenseEntries: Int,
)

typealias TagRow = TagWithExpenseCount

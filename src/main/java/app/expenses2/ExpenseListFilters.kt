/*
 * Optional tag, category, type and from/to bounds for filtering expenses.
 */
package app.expenses2

data class ExpenseListFilters(
    val tagId: String?,
    val categoryId: String?,
    val transactionType: String?,
    val from: Long?,
    val to: Long?
)

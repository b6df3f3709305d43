/*
 * Pairs a category id string with a Double total.
 */
package app.billing.task

data class CategoryTotalRow(
    val categoryId: String,
    val total: Double,
)

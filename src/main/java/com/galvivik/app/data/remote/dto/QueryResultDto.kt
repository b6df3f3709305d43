/*
 * Carries a query answer: metric, value and count are required, currency defaults to PKR,
 * expenseIds to empty, and every other detail is optional.
 */
package com.galvivik.app.data.remote.dto

data class QueryResultDto(
    val metric: String,
    val value: Double,
    val count: Int,
    val currency: String = "PKR",
    val range: RangeDto? = null,
    val category: CategoryRefDto? = null,
    val tag: TagRefMiniDto? = null,
    val transactionType: String? = null,
    val expenseIds: List<String> = emptyList(),
    val filters: QueryFiltersDto? = null,
    val comparison: ComparisonDto? = null,
)

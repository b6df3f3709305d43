/*
 * Response holding a total, per-category entries, an earlier-period comparison, a dominant entry,
 * narrative text and filters; absent fields take their defaults.
 */
package com.galvivik.app.data.remote.dto

data class WhereDidMoneyGoResponse(
    val currency: String = "PKR",
    val range: RangeDto? = null,
    val total: Double = 0.0,
    val categories: List<WdmgCategoryDto> = emptyList(),
    val previous: WdmgPreviousDto? = null,
    val delta: Double = 0.0,
    val deltaPercent: Int? = null,
    val dominant: WdmgDominantDto? = null,
    val narrative: String? = null,
    val filters: QueryFiltersDto? = null,
    val aiLimited: Boolean = false
)

package com.galvivik.app.domain.model

/** Result of a split: the fund allocations and the amount left unallocated. */
data class SplitResult(
    val allocations: List<FundAllocation>,
    val unallocated: Double
)

package com.galvivik.app.domain.model

/** The part of a lump sum given to one fund. */
data class FundAllocation(
    val fundId: String,
    val amount: Double,
)

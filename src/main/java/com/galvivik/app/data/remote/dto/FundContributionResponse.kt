package com.galvivik.app.data.remote.dto

// Contribution entry as the server returns it.
data class FundContributionResponse(
    val id: String,
    val fundId: String,
    val amount: Double,
    val type: String = "contribution",
    val date: String,
    val note: String? = null,
    val batchId: String? = null,
    val createdAt: String? = null
)

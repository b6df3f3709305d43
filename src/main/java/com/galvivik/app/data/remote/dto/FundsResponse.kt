/*
 * Bundles funds, their contributions and an overview into one response.
 */
package com.galvivik.app.data.remote.dto

/**
 * Built with no arguments, it has empty lists and an overview made from FundOverviewResponse's own
 * defaults.
 */
data class FundsResponse(
    val funds: List<FundResponse> = emptyList(),
    val contributions: List<FundContributionResponse> = emptyList(),
    val overview: FundOverviewResponse = FundOverviewResponse()
)

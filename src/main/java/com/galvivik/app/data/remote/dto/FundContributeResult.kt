package com.galvivik.app.data.remote.dto

data class FundContributeResult(
    val contribution: FundContributionResponse,
    val fund: FundResponse,
)

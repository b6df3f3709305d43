package com.galvivik.app.data.remote.dto

import t5.r_2

// Interpretation result: detected intent, its confidence, the action payload
// and an optional message for the user.
data class FundInterpretResponse(
    val intent: String? = null,
    val confidence: Double? = null,
    val action: r_2? = null,
    val userMessage: String? = null
)

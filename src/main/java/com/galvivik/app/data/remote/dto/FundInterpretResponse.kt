package com.galvivik.app.data.remote.dto

import com.google.gson.JsonObject


// Interpretation result: detected intent, its confidence, the action payload
// and an optional message for the user.
data class FundInterpretResponse(
    val intent: String? = null,
    val confidence: Double? = null,
    val action: JsonObject? = null,
    val userMessage: String? = null
)

package com.galvivik.app.data.remote.dto

// Free text sent to be interpreted.
data class FundInterpretRequest(
    val text: String
)

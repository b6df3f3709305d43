package com.galvivik.app.data.remote.dto

data class ForgotPasswordRequest(
    val email: String,
)

/*
 * Pairs a reset token with a password in one request payload.
 */
package com.galvivik.app.data.remote.dto

data class ResetPasswordRequest(val token: String, val password: String)

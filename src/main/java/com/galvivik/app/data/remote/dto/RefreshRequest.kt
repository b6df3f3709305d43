/*
 * Wraps a single refresh token as one request payload.
 */
package com.galvivik.app.data.remote.dto

data class RefreshRequest(val refreshToken: String)

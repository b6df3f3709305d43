/*
 * Sends a Google ID token along with an optional country and currency.
 */
package com.galvivik.app.data.remote.dto

/**
 * Only idToken is required, and country and currency default to null.
 */
data class GoogleAuthRequest(
    val idToken: String,
    val country: String? = null,
    val currency: String? = null
)

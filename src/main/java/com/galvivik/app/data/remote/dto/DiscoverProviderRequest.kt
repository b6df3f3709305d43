/*
 * Wraps one required provider string for a discover request.
 */
package com.galvivik.app.data.remote.dto

data class DiscoverProviderRequest(
    val provider: String,
)

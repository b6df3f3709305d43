/*
 * Holds a product identifier and a purchase token as two required, non-null strings.
 */
package com.galvivik.app.data.remote.dto

data class GoogleVerifyRequest(
    val productId: String,
    val purchaseToken: String
)

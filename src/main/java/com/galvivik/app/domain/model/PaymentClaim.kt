/*
 * Immutable record of one payment claim; transactionRef and createdAt may be null.
 */
package com.galvivik.app.domain.model

data class PaymentClaim(
    val id: String,
    val billingPeriod: String,
    val amount: Double,
    val status: String,
    val transactionRef: String?,
    val createdAt: String?
)

/*
 * Records one payment request: plan, billing period, amount, sender details, review status and
 * times.
 */
package com.galvivik.app.data.remote.dto

/**
 * Nullable fields stay null until set, and status defaults to pending.
 */
data class PaymentRequestDto(
    val id: String = "",
    val plan: String = "plus",
    val billingPeriod: String = "monthly",
    val amount: Double = 0.0,
    val currency: String = "PKR",
    val method: String = "jazzcash",
    val senderNumber: String? = null,
    val transactionRef: String? = null,
    val status: String = "pending",
    val note: String? = null,
    val createdAt: String? = null,
    val reviewedAt: String? = null,
)

/*
 * Carries the payer's details to report a payment; only note may be omitted.
 */
package com.galvivik.app.data.remote.dto

data class SubmitPaymentRequest(
    val billingPeriod: String,
    val senderNumber: String,
    val transactionRef: String,
    val note: String? = null,
)

/*
 * Wraps the payment request returned after a submission; the request may be null.
 */
package com.galvivik.app.data.remote.dto

data class SubmitPaymentResponse(
    val request: PaymentRequestDto? = null,
)

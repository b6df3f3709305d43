/*
 * Describes where and how to send a payment, with the prices per period and instructions.
 */
package com.galvivik.app.data.remote.dto

/**
 * Every field has a default, so it can be built with no arguments.
 */
data class PaymentInfoResponse(
    val method: String = "jazzcash",
    val accountName: String = "Example Merchant",
    val accountNumber: String = "0300-0000000",
    val currency: String = "PKR",
    val prices: PricesDto = PricesDto(),
    val steps: List<String> = emptyList(),
)

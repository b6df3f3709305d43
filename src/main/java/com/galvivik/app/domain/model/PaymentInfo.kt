/*
 * Holds payee account, currency, pricing and steps; every field has a default, so PaymentInfo()
 * needs no arguments.
 */
package com.galvivik.app.domain.model

data class PaymentInfo(
    val accountName: String = "Example Payee",
    val accountNumber: String = "0300-0000000",
    val currency: String = "PKR",
    val pricing: PlusPricing = PlusPricing(),
    val steps: List<String> = emptyList()
)

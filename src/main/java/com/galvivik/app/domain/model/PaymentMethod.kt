/*
 * Maps stored payment-method strings to enum constants, each carrying a display label and
 * subtitle.
 */
package com.galvivik.app.domain.model

enum class PaymentMethod(val value: String, val label: String, val subtitle: String) {
    CASH("cash", "Cash", "Pocket cash and over-the-counter payments"),
    CARD("card", "Card", "Debit and credit card purchases"),
    BANK_TRANSFER("bank_transfer", "Bank Transfer", "Bank app transfers and IBFT payments"),
    WALLET("wallet", "Wallet", "JazzCash, Easypaisa, Sadapay, and mobile wallets");

    companion object {
        fun fromValue(value: String?): PaymentMethod {
            // Matching is exact and case-sensitive, so null or any unrecognised string falls back
            // to CASH.
            return entries.find { it.value == value } ?: CASH
        }
    }
}

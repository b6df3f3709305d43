/*
 * Request body carrying a ledger amount with optional date and note.
 */
package com.galvivik.app.data.remote.dto

/**
 * Only amount is required; date and note default to null.
 */
data class FundLedgerRequest(
    val amount: Double,
    val date: String? = null,
    val note: String? = null
)

/*
 * Pairs a list of ExpenseResponse items with a Long syncedAt value.
 */
package com.galvivik.app.data.remote.dto

data class SyncResponse(
    val data:     List<ExpenseResponse>,
    val syncedAt: Long
)

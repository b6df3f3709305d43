/*
 * Carries one expense's id, title and amount; expenseDate may be null.
 */
package com.galvivik.app.data.remote.dto

data class BulkTagPreviewDto(
    val id: String,
    val title: String,
    val amount: Double,
    val expenseDate: String? = null,
)

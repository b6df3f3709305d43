/*
 * Carries fund update values; every field is nullable and defaults to null, so a caller sets only
 * those it passes.
 */
package com.galvivik.app.data.remote.dto

data class UpdateFundRequest(
    val name: String? = null,
    val targetAmount: Double? = null,
    val color: String? = null,
    val icon: String? = null,
    val startDate: String? = null,
    val dueDate: String? = null,
    val dueInMonths: Int? = null,
    val recurrenceMonths: Int? = null,
    val status: String? = null,
    val note: String? = null
)

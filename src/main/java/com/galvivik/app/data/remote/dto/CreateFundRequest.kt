/*
 * Fields for creating a fund; only name and target amount are required, and every other field
 * defaults to null.
 */
package com.galvivik.app.data.remote.dto

data class CreateFundRequest(
    val name: String,
    val targetAmount: Double,
    val color: String? = null,
    val icon: String? = null,
    val startDate: String? = null,
    val dueDate: String? = null,
    val dueInMonths: Int? = null,
    val recurrenceMonths: Int? = null,
    val note: String? = null,
)

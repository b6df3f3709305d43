/*
 * Holds one fund as a remote data object, with its target amount, start and due dates, and an
 * optional recurrence in months.
 */
package com.galvivik.app.data.remote.dto

/**
 * When these fields are left out of the constructor, the nullable ones become null and status
 * becomes "active".
 */
data class FundResponse(
    val id: String,
    val name: String,
    val icon: String? = null,
    val color: String,
    val targetAmount: Double,
    val startDate: String,
    val dueDate: String,
    val recurrenceMonths: Int? = null,
    val status: String = "active",
    val note: String? = null,
    val createdAt: String? = null
)

/*
 * Holds one tag from the remote data layer; fields after createdAt are nullable and default to
 * null.
 */
package com.galvivik.app.data.remote.dto

data class TagResponse(
    val id: String,
    val name: String,
    val color: String,
    val createdAt: String,
    val expenseCount: Int? = null,
    val kind: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val icon: String? = null,
    val budget: Double? = null
)

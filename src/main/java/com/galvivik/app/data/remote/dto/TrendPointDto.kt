/*
 * Holds one trend point; every field has a default value.
 */
package com.galvivik.app.data.remote.dto

data class TrendPointDto(
    val monthStart: String? = null,
    val label: String = "",
    val year: Int = 0,
    val total: Double = 0.0,
    val isCurrent: Boolean = false
)

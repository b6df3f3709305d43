/*
 * Comparison with a previous value: delta defaults to 0.0, while the label and deltaPercent
 * default to null.
 */
package com.galvivik.app.data.remote.dto

data class ComparisonDto(
    val previousValue: Double = 0.0,
    val previousLabel: String? = null,
    val delta: Double = 0.0,
    val deltaPercent: Int? = null
)

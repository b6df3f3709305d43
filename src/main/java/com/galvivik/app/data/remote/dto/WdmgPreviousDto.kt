/*
 * Carries an earlier period's total, defaulting to 0.0, and an optional label.
 */
package com.galvivik.app.data.remote.dto

data class WdmgPreviousDto(
    val total: Double = 0.0,
    val label: String? = null
)

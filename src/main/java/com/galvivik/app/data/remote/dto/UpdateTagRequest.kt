/*
 * Carries tag update values; each field is nullable and defaults to null.
 */
package com.galvivik.app.data.remote.dto

data class UpdateTagRequest(
    val name: String? = null,
    val color: String? = null,
    val kind: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val icon: String? = null,
    val budget: Double? = null
)

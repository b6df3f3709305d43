/*
 * Fields for creating a tag; name and color are required, and the rest default to null.
 */
package com.galvivik.app.data.remote.dto

data class CreateTagRequest(
    val name: String,
    val color: String,
    val kind: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val icon: String? = null,
    val budget: Double? = null,
)

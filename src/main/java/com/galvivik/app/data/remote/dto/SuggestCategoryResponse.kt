/*
 * Response value pairing a category key and display name with a Double confidence.
 */
package com.galvivik.app.data.remote.dto

data class SuggestCategoryResponse(
    val category:    String,
    val displayName: String,
    val confidence:  Double
)

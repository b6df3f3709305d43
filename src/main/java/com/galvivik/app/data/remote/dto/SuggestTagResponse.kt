/*
 * Response value carrying a cleaned tag name and a suggested color string.
 */
package com.galvivik.app.data.remote.dto

data class SuggestTagResponse(
    val cleanName:     String,
    val suggestedColor: String
)

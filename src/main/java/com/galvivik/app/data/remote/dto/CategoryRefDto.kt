/*
 * Pairs a category id with its display text; neither may be null.
 */
package com.galvivik.app.data.remote.dto

data class CategoryRefDto(
    val id: String,
    val display: String,
)

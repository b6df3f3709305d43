/*
 * Pairs a category id and display text with a total and an integer percent.
 */
package com.galvivik.app.data.remote.dto

data class BriefingTopCategoryDto(
    val categoryId: String,
    val display: String,
    val total: Double,
    val percent: Int,
)

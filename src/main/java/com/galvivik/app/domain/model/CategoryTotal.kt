/*
 * Pairs a category id with its summed amount as a Double.
 */
package com.galvivik.app.domain.model

data class CategoryTotal(
    val categoryId: String,
    val total: Double,
)

/*
 * Holds a category id, display text, total, whole-number percent and delta as plain values.
 */
package com.galvivik.app.data.remote.dto

data class WdmgCategoryDto(val categoryId: String, val display: String, val total: Double, val percent: Int, val delta: Double)

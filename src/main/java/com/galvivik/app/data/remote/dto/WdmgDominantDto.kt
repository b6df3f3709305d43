/*
 * Holds one category id, display text and delta, with no total or percent.
 */
package com.galvivik.app.data.remote.dto

data class WdmgDominantDto(val categoryId: String, val display: String, val delta: Double)

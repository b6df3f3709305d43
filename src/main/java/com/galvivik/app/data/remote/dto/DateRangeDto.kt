/*
 * Optional from and to bounds, both strings that default to null.
 */
package com.galvivik.app.data.remote.dto

data class DateRangeDto(
    val from: String? = null,
    val to: String? = null,
)

/*
 * Holds whole-number monthly and yearly prices, each with a default.
 */
package com.galvivik.app.data.remote.dto

data class PricesDto(
    val monthly: Int = 499,
    val yearly: Int = 3999,
)

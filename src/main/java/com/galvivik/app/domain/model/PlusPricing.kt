/*
 * Holds monthly and yearly prices as whole Int values, with defaults that apply when none are
 * given.
 */
package com.galvivik.app.domain.model

data class PlusPricing(
    val monthly: Int = 499,
    val yearly: Int = 3999
)

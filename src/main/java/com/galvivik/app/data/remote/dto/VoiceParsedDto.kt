/*
 * Holds a parsed title, amount and category plus the name of the model used.
 */
package com.galvivik.app.data.remote.dto

data class VoiceParsedDto(
    val title: String,
    val amount: Double,
    val category: String,
    val modelUsed: String
)

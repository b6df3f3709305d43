/*
 * Bundles an expense response with its parsed fields and usage counters in one immutable value.
 */
package com.galvivik.app.data.remote.dto

data class VoiceExpenseResponse(
    val expense: ExpenseResponse,
    val parsed: VoiceParsedDto,
    val usage: VoiceUsageDto
)

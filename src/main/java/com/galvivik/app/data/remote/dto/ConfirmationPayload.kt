/*
 * Holds a parsed transaction awaiting confirmation: amount and currency, the chosen category with
 * alternatives, resolved tags, flags for a missing amount or an ambiguous category, and optional
 * correction or clarification text.
 */
package com.galvivik.app.data.remote.dto

/**
 * transactionType defaults to "expense". note has no default, so callers must pass it even when it
 * is null.
 */
data class ConfirmationPayload(
    val title: String,
    val amount: Double,
    val currency: String,
    val transactionType: String = "expense",
    val category: String,
    val categoryDisplay: String,
    val note: String?,
    val transcript: String? = null,
    val expenseDate: String? = null,
    val confidence: Double,
    val amountMissing: Boolean,
    val ambiguousCategory: Boolean,
    val alternativeCategories: List<String>,
    val clarificationFields: List<String>,
    val suggestedCorrection: String? = null,
    val correctionReason: String? = null,
    val clarificationQuestion: String? = null,
    val resolvedTags: List<ResolvedTagDto>,
    val hasTagConflicts: Boolean,
    val aiSummary: String,
    val needsConfirmation: Boolean,
    val modelUsed: String? = null,
    val usage: VoiceUsageDto? = null,
)

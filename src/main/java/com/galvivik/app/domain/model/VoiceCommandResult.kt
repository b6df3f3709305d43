/*
 * Carries a parsed voice command: intent, confidence and optional tag, color, filter and
 * date-range details.
 */
package com.galvivik.app.domain.model

data class VoiceCommandResult(
    val intent: String,
    val confidence: Double,
    val tagName: String? = null,
    val suggestedColor: String? = null,
    val categoryFilter: String? = null,
    val dateRange: String? = null,
    val userMessage: String = ""
)

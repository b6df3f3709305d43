/*
 * Describes one Gemini model option by id, label, description and audio support.
 */
package com.galvivik.app.data.remote.dto

/**
 * All four fields are required and none has a default.
 */
data class GeminiModelDto(
    val id: String,
    val label: String,
    val description: String,
    val supportsAudio: Boolean
)

/*
 * Holds a command result; action values are typed as Any, so readers must cast them.
 */
package com.galvivik.app.data.remote.dto

data class CommandResponse(
    val intent: String,
    val confidence: Double,
    val action: Map<String, Any>,
    val userMessage: String
)

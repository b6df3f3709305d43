/*
 * Request body with command text and an optional context that defaults to null.
 */
package com.galvivik.app.data.remote.dto

data class CommandRequest(
    val text: String,
    val context: CommandContext? = null
)

/*
 * Holds the typed text plus an optional earlier AskQuery, null by default.
 */
package com.galvivik.app.data.remote.dto

data class AskRequest(
    val text: String,
    val priorQuery: AskQuery? = null,
)

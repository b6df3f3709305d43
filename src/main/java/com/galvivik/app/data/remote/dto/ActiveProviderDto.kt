/*
 * Describes the active AI provider; model and usingOwnKey default to empty and false.
 */
package com.galvivik.app.data.remote.dto

data class ActiveProviderDto(
    val kind: String,
    val label: String,
    val model: String = "",
    val supportsAudio: Boolean,
    val usingOwnKey: Boolean = false,
)

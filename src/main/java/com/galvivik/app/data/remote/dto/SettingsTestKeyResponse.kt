/*
 * Result of testing a key: whether it is valid, plus an optional error message.
 */
package com.galvivik.app.data.remote.dto

data class SettingsTestKeyResponse(
    val valid: Boolean,
    val error: String? = null
)

/*
 * Result of an AI key test: a validity flag and an error message that defaults to null.
 */
package com.galvivik.app.data.remote.dto

data class AiTestKeyResponse(val valid: Boolean, val error: String? = null)

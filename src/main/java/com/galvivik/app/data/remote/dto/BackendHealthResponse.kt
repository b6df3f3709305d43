/*
 * Health reply: status is required; database and uptime default to null.
 */
package com.galvivik.app.data.remote.dto

data class BackendHealthResponse(
    val status: String,
    val database: String? = null,
    val uptimeSeconds: Double? = null
)

/*
 * Optional context sent with a command; screen is null when omitted.
 */
package com.galvivik.app.data.remote.dto

data class CommandContext(
    val screen: String? = null
)

/*
 * Registration payload where name, email and password are required, while country and currency are
 * optional.
 */
package com.galvivik.app.data.remote.dto

data class RegisterRequest(
    val name: String,
    val email: String,
    val password: String,
    val country: String? = null,
    val currency: String? = null,
)

/*
 * Authentication result holding both tokens and the user; isNewUser may be null.
 */
package com.galvivik.app.data.remote.dto

data class AuthResponse(
    val accessToken: String,
    val refreshToken: String,
    val user: UserDto,
    val isNewUser: Boolean? = null
)

/*
 * Carries a user's id, name and email; the Google, image and creation fields have defaults, so
 * callers may omit them.
 */
package com.galvivik.app.data.remote.dto

data class UserDto(
    val id: String,
    val name: String,
    val email: String,
    val googleId: String? = null,
    val profileImageUrl: String? = null,
    val googleProfileImageUrl: String? = null,
    val profileImageSource: String? = null,
    val createdAt: String = ""
)

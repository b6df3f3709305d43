/*
 * Holds a user's identity, optional Google link and profile image fields, with createdAt kept as
 * text.
 */
package com.galvivik.app.domain.model

data class User(
    val id: String,
    val name: String,
    val email: String,
    val googleId: String? = null,
    val profileImageUrl: String? = null,
    val googleProfileImageUrl: String? = null,
    val profileImageSource: String? = null,
    val createdAt: String = ""
)

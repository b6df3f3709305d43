/*
 * Carries a profile update holding only a required, non-null name.
 */
package com.galvivik.app.data.remote.dto

data class UpdateProfileRequest(
    val name: String
)

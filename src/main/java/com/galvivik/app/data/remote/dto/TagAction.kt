/*
 * Only action is required; the three other fields default to null, so callers set just the ones
 * their action uses.
 */
package com.galvivik.app.data.remote.dto

data class TagAction(
    val action        : String,
    val existingTagId : String? = null,
    val newTagName    : String? = null,
    val newTagColor   : String? = null
)

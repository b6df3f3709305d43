/*
 * Holds one resolved tag: its name, newness, optional existing match, similarity and action.
 */
package com.galvivik.app.data.remote.dto

data class ResolvedTagDto(
    val name: String,
    val isNew: Boolean,
    val reason: String?,
    val existingMatch: ExistingTagMatchDto?,
    val similarity: Double,
    val action: String
)

/*
 * Records the choice made for one resolved tag, with optional details for an existing tag or a new
 * tag.
 */
package app.voice

import com.galvivik.app.data.remote.dto.ResolvedTagDto

data class TagDecision(
    val resolvedTag: ResolvedTagDto,
    val chosen: String,
    val existingTagId: String? = null,
    val newTagName: String? = null,
    val newTagColor: String? = null,
)

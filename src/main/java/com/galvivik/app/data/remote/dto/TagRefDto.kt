/*
 * Tag reference whose id, name and color are all non-null strings.
 */
package com.galvivik.app.data.remote.dto

data class TagRefDto(
    val id    : String,
    val name  : String,
    val color : String
)

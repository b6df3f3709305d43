/*
 * Holds one category's id, names, icon file name and hex color.
 */
package com.galvivik.app.domain.model

data class Category(
    val id: String,
    val name: String,
    val displayName: String,
    val iconFile: String,
    val color: String,
)

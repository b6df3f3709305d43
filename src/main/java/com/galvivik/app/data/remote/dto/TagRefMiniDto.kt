/*
 * Tag reference with only id and name, leaving out the color that TagRefDto carries.
 */
package com.galvivik.app.data.remote.dto

data class TagRefMiniDto(
    val id   : String,
    val name : String
)

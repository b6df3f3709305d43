package com.galvivik.app.data.remote.dto

data class ExistingTagMatchDto(
    val id: String,
    val name: String,
)

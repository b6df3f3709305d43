package com.galvivik.app.data.remote.dto

/** A model offered by an AI provider. */
data class AiProviderModelDto(val id: String, val label: String = "", val description: String = "")

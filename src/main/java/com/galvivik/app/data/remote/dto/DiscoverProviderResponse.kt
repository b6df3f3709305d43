package com.galvivik.app.data.remote.dto

data class DiscoverProviderResponse(
    val models: List<String> = emptyList(),
    val source: String? = null,
)

package com.galvivik.app.data.remote.dto

data class EntitlementsDto(
    val aiDailyLimit: Int = 30,
    val freeAiDailyLimit: Int = 30,
    val canUseOwnKey: Boolean = false,
)

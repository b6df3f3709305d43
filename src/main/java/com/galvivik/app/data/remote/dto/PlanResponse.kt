package com.galvivik.app.data.remote.dto

// --- Subscription ---
data class PlanResponse(
    val plan: String = "free",
    val isPlus: Boolean = false,
    val planExpiresAt: String? = null,
    val entitlements: EntitlementsDto = EntitlementsDto()
)

/*
 * Carries the settings state from a remote call: active provider, available models, usage, key and
 * plan flags, and the user's language, currency, theme, budget and income preferences.
 */
package com.galvivik.app.data.remote.dto

/**
 * Every parameter has a default, so calling the constructor with no arguments gives the free plan,
 * "auto" language, PKR currency and an empty model list.
 */
data class SettingsResponse(
    val activeProvider: ActiveProviderDto? = null,
    val availableModels: List<GeminiModelDto> = emptyList(),
    val usage: UsageDto? = null,
    val allowUserKey: Boolean = false,
    val canUseOwnKey: Boolean = false,
    val hasUserKey: Boolean = false,
    val usingOwnKey: Boolean = false,
    val plan: String = "free",
    val isPlus: Boolean = false,
    val planExpiresAt: String? = null,
    val languagePref: String = "auto",
    val currencyCode: String = "PKR",
    val themeMode: String? = null,
    val monthlyBudget: Double? = null,
    val monthlyIncome: Double? = null,
    val hasGeminiKey: Boolean = false,
    val selectedModel: String = "gemini-2.5-flash"
)

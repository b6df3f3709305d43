/*
 * Holds settings values to save; every field defaults to null, so a caller can build it with only
 * the values it sets.
 */
package com.galvivik.app.data.remote.dto

data class SaveSettingsRequest(
    val geminiApiKey: String? = null,
    val selectedModel: String? = null,
    val aiProvider: String? = null,
    val aiBaseUrl: String? = null,
    val aiApiKey: String? = null,
    val aiModel: String? = null,
    val languagePref: String? = null,
    val currencyCode: String? = null,
    val themeMode: String? = null,
    val monthlyBudget: Double? = null,
    val monthlyIncome: Double? = null
)

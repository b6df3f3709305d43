package app.settings

/** An OpenAI key is set (ContentLambda's AI & voice rows read it as a flag). */
val SettingsUiState.openAIKeyEnabled: Boolean get() = openAIKey.isNotBlank()

/** A Gemini key is set (hasGeminiKey, as those rows read it). */
val SettingsUiState.geminiKeyEnabled: Boolean get() = hasGeminiKey

/*
 * Lists voice input languages, each with a stored value, display text, an optional BCP 47 locale
 * tag and a header code.
 */
package com.galvivik.app.domain.model

enum class VoiceLanguage(
    val value: String,
    val label: String,
    val subtitle: String,
    val bcp47: String?,
    val header: String
) {
    /**
     * AUTO has no locale tag and is what fromValue returns for null or unknown values.
     */
    AUTO("auto", "Auto", "Follow your device and allow mixed Urdu/English", null, "mixed"),
    ENGLISH("en", "English", "Pakistani English", "en-PK", "en"),
    URDU("ur", "Urdu", "اردو — script or Roman", "ur-PK", "ur"),
    PUNJABI("pa", "Punjabi", "Punjabi — script or Roman", "pa-PK", "pa");

    companion object {
        fun fromValue(value: String?): VoiceLanguage =
            entries.find { it.value == value } ?: AUTO
    }
}

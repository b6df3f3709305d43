package app.zendavel

/** An AI feature whose daily use the backend limits; an AiLimitInfo names the one that hit its limit. */
enum class AiFeature {
    VOICE_ENTRY,
}

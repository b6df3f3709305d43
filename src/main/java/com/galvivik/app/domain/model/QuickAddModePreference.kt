/*
 * Parses the stored quick-add preference string, with a label and subtitle for display.
 */
package com.galvivik.app.domain.model

enum class QuickAddModePreference(val value: String, val label: String, val subtitle: String) {
    SMART_VOICE("smart_voice", "Smart Voice", "Open voice capture first for faster entry"),
    MANUAL_ENTRY("manual_entry", "Manual Entry", "Jump straight into the transaction form");

    companion object {
        fun fromValue(value: String?): QuickAddModePreference {
            // Matching is exact and case-sensitive, and null or unknown strings default to
            // SMART_VOICE.
            return entries.find { it.value == value } ?: SMART_VOICE
        }
    }
}

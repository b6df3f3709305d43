/*
 * Lists the theme choices, each with a stored value and display text; fromValue maps a stored
 * value back to an entry.
 */
package com.galvivik.app.domain.model

enum class ThemeMode(val value: String, val label: String, val subtitle: String) {
    LIGHT("light", "Light", "Use the warm porcelain RAAS theme"),
    DARK("dark", "Dark", "Use the compact low-light RAAS theme"),
    SYSTEM("system", "System", "Follow the device light or dark setting");

    companion object {
        /**
         * Null or unknown values fall back to LIGHT.
         */
        fun fromValue(value: String?): ThemeMode =
            entries.find { it.value == value } ?: LIGHT
    }
}

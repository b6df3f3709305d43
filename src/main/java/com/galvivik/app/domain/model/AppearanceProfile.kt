/*
 * Lists the selectable appearance themes, each with a stored value string and display text.
 * fromValue maps a stored string back to a profile.
 */
package com.galvivik.app.domain.model

enum class AppearanceProfile(
    val value: String,
    val label: String,
    val subtitle: String,
) {
    RAAS_SAFFRON(
        value = "raas_saffron",
        label = "RAAS Saffron",
        subtitle = "Warm saffron with teal, coral, and violet",
    ),
    SOFT_MINT(
        value = "soft_mint",
        label = "Lime Pulse",
        subtitle = "Neon lime, cyan, and graphite panels",
    ),
    SKY_LAVENDER(
        value = "sky_lavender",
        label = "Cyan Focus",
        subtitle = "Cool cyan with lime and violet activity rings",
    ),
    PEACH_GLOW(
        value = "peach_glow",
        label = "Amber Burn",
        subtitle = "Amber, coral, and cyan on the dark tracker base",
    ),
    ;

    companion object {
        /**
         * Matching is exact and case-sensitive on value, not on the constant name or label. Null
         * or unknown values, such as "Soft_Mint", give RAAS_SAFFRON.
         */
        fun fromValue(value: String?): AppearanceProfile =
            entries.firstOrNull { it.value == value } ?: RAAS_SAFFRON
    }
}

package com.galvivik.app.domain.model

/**
 * Repeat-frequency presets, expressed in months. An unknown month count is
 * treated as "Every year".
 */
enum class RecurrencePreset(val months: Int?, val label: String) {
    ONE_TIME(null, "One-time"),
    SIX_MONTHS(6, "Every 6 months"),
    YEARLY(12, "Every year"),
    TWO_YEARS(24, "Every 2 years");

    companion object {
        /**
         * Null maps to ONE_TIME; an unlisted count such as 3 maps to YEARLY, so
         * fromMonths(3).months is 12, not 3.
         */
        fun fromMonths(months: Int?): RecurrencePreset =
            entries.find { it.months == months }
                ?: if (months == null) ONE_TIME else YEARLY
    }
}

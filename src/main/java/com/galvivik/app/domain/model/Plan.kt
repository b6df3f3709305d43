/*
 * Parses stored plan strings into FREE or PLUS.
 */
package com.galvivik.app.domain.model

enum class Plan(val value: String) {
    FREE("free"),
    PLUS("plus");

    val isPlus: Boolean get() = this == PLUS

    companion object {
        /**
         * Matching ignores case, and null or unknown values yield FREE.
         */
        fun fromValue(value: String?): Plan =
            entries.find { it.value.equals(value, ignoreCase = true) } ?: FREE
    }
}

/*
 * Defines the range choices, each with a label and an optional month count.
 */
package com.galvivik.app.domain.model

enum class SavingsRange(val label: String, val months: Int?) {
    SIX("6 months", 6),
    TWELVE("12 months", 12),
    /**
     * Only ALL has a null month count.
     */
    ALL("All", null)
}

/*
 * Lists the two transaction kinds with a stored value and a label; fromValue returns EXPENSE for
 * null or unknown values.
 */
package com.galvivik.app.domain.model

enum class TransactionType(val value: String, val label: String) {
    EXPENSE("expense", "Outflow"),
    INCOME("income", "Inflow");

    companion object {
        fun fromValue(value: String?): TransactionType =
            entries.find { it.value == value } ?: EXPENSE
    }
}

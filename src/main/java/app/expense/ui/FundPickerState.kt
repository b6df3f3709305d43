/*
 * Keeps the set of expanded fund card ids as Compose state. Composables that read expandedFundIds
 * recompose whenever the set is replaced.
 */
package app.expense.ui

import androidx.compose.runtime.mutableStateOf

/** The funds list's picker state: the ids of the fund cards shown expanded. */
class FundPickerState {
    val expandedFundIds = mutableStateOf(emptySet<String>())

    /** Collapses every expanded fund card (before a sheet opens over the list). */
    fun closeExpandedFunds() {
        expandedFundIds.value = emptySet()
    }
}

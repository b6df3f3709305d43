/*
 * Adds searchField and filterButton to HistoryComposables as extensions for callers that hold an
 * explicit Composer. Each runs SearchField or FiltersButton inside a composable lambda, invoked
 * with that composer and a zero mask.
 */
package app.expense.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// HistoryComposables' search field and filter button in the form ScreenContent's filter row (kind 3) calls them,
// with their composer; they hand on to the pieces its SearchBar lays out.

/** The search field on [query] ([modifier] carries the row's weight). */
@Suppress("UNUSED_PARAMETER")
fun HistoryComposables.searchField(query: String, onQueryChange: (String) -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
    // modifier is passed on untouched, so any weight the caller set still sizes the field.
    val content: @Composable () -> Unit = { SearchField(query, onQueryChange, modifier) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** The filters button, lit while [active]; [label] is its content description. */
@Suppress("UNUSED_PARAMETER")
fun HistoryComposables.filterButton(active: Boolean, label: String, onClick: () -> Unit, composer: Composer, changed: Int) {
    // label is both the chip's visible text and all the text it carries.
    val content: @Composable () -> Unit = { FiltersButton(active, label, onClick) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/*
 * Gives the history route two entry points. One is a composable with defaults that forwards every
 * argument to HistoryRoute unchanged. The other takes a Composer and flag ints; it wraps the first
 * in a composable lambda and runs that lambda under the given composer.
 */
package app.listing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.expense.ui2.ExpenseOverviewViewModel

/** Route-level screen of the "history" route. */
object ListingScreens {

    /**
     * History: search, period / flow / category filters (the route's arguments applied once),
     * summary and category breakdown, the paged list with edit, share, delete with undo, bulk
     * tagging of a selection and "Sync now"; the bottom bar leads to the other main routes.
     */
    @Composable
    fun FilteredListScreen(
        onHome: () -> Any?,
        onInsights: () -> Any?,
        onSettings: () -> Any?,
        onIncome: () -> Any?,
        onSavings: () -> Any?,
        onTags: () -> Any?,
        showCategories: Boolean = false,
        category: String? = null,
        flow: String? = null,
        from: Long? = null,
        to: Long? = null,
        viewModel: ExpenseOverviewViewModel? = null,
    ) = HistoryRoute(
        onHome, onInsights, onSettings, onIncome, onSavings, onTags,
        showCategories, category, flow, from, to, viewModel,
    )

    /** The form ComposableRouteBuilder calls, with its composer; a null view model means hiltViewModel(). */
    fun FilteredListScreen(
        onHome: () -> Any?,
        onInsights: () -> Any?,
        onSettings: () -> Any?,
        onIncome: () -> Any?,
        onSavings: () -> Any?,
        onTags: () -> Any?,
        showCategories: Boolean,
        category: String?,
        flow: String?,
        from: Long?,
        to: Long?,
        viewModel: ExpenseOverviewViewModel?,
        composer: Composer,
        changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) {
        // Wraps the call in a composable lambda so it can run under the composer that was passed
        // in; every argument must be supplied, and a null viewModel falls to Hilt.
        val content: @Composable () -> Unit = {
            FilteredListScreen(
                onHome, onInsights, onSettings, onIncome, onSavings, onTags,
                showCategories, category, flow, from, to, viewModel,
            )
        }
        // The composable lambda is called as a plain function of the composer and a 0 mask, which
        // renders the content under that composer.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

package app.expense.ui2

import androidx.compose.runtime.Composer
import app.listing.ListingScreens

object HistoryComposables {

    @JvmStatic
    fun HistoryScreen(onHome: () -> Any?, onInsights: () -> Any?, onSettings: () -> Any?, onIncome: () -> Any?, onSavings: () -> Any?, onTags: () -> Any?, showCategories: Boolean, category: String?, flow: String?, from: Long?, to: Long?, viewModel: ExpenseOverviewViewModel?, composer: Composer, changed: Int, defaults: Int) =
        ListingScreens.FilteredListScreen(onHome, onInsights, onSettings, onIncome, onSavings, onTags, showCategories, category, flow, from, to, viewModel, composer, changed, defaults)
}

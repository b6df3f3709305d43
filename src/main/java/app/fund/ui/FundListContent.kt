/*
 * Adds the fund screen's rows to a lazy list: header, hero and actions always come first, then
 * either one empty-state item or a label followed by one card per fund.
 */
package app.fund.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.galvivik.app.domain.model.Fund

fun LazyListScope.renderFundList(
    titleState: MutableState<String?>,
    subtitleState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
    emptyState: MutableState<Boolean>,
    fundsState: MutableState<List<Fund>>,
    selectedState: MutableState<Fund?>,
    errorState: MutableState<String?>,
    onRetry: () -> Unit,
    onFundClick: (String) -> Unit
) {
    // Fixed string keys let the lazy list keep each row's identity and state when items before or
    // after it change.
    item(key = "ff_header") { FundsHeader(onRetry, titleState, subtitleState) }
    item(key = "ff_hero") { FundsHero(loadingState, emptyState) }
    item(key = "ff_actions") { FundsActions(fundsState, selectedState, errorState) }

    val funds = fundsState.value
    if (funds.isEmpty()) {
        item(key = "ff_empty") { FundsEmptyState() }
    } else {
        // one lazy item per fund card
        item(key = "ff_label") { FundsListLabel() }
        // Fund ids become item keys, so they must be unique within the list; LazyColumn rejects a
        // repeated key.
        items(funds, key = { it.id }) { fund ->
            FundListItem(fund, onFundClick)
        }
    }
}

/*
 * Fills a LazyListScope for one of two screens from a single function object that keeps its inputs
 * in untyped slots. Each public constructor fixes the variant and maps its arguments onto the
 * shared fields subject, screenState, auxiliary, handler and trailing. invoke then casts those
 * fields back according to the variant and adds the items in a fixed order from top to bottom.
 * Because the list reads state values while it is being built, which items appear depends on the
 * state at that build.
 */
package app.fund.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.dashboard.DashboardViewModel
import app.dashboard.HomeUiState
import app.fund.repository.FundContribution
import com.galvivik.app.domain.model.Fund

// Builds the lazy list content of either the fund detail screen (variant 0) or the home screen (variant 1).
class FundDetailLazyListBuilder private constructor(
    private val variant: Int,
    private val onBack: () -> Unit,
    private val subject: Any,
    private val screenState: State<*>,
    private val auxiliary: Any,
    private val handler: Any,
    private val trailing: Any,
    private val toggleState: MutableState<*>,
) : (LazyListScope) -> Unit {

    /**
     * Home mapping with variant 1: viewModel goes to subject, uiState to screenState,
     * onQuickAction to auxiliary, onQuickActionSelected to handler and onFooterAction to trailing.
     * The casts in invoke's else branch depend on exactly this order.
     */
    constructor(
        viewModel: DashboardViewModel,
        uiState: MutableState<HomeUiState>,
        onBack: () -> Unit,
        onQuickAction: () -> Unit,
        onQuickActionSelected: (Any?, Any?, Any?, Any?) -> Unit,
        onFooterAction: () -> Unit,
        toggleState: MutableState<*>,
    ) : this(1, onBack, viewModel, uiState, onQuickAction, onQuickActionSelected, onFooterAction, toggleState)

    /**
     * Detail mapping with variant 0: fund goes to subject, historyState to screenState,
     * headerState to auxiliary, actionsState to handler and actionsExtraState to trailing. If
     * slots are reordered here without matching the casts in branch 0, those casts throw.
     */
    constructor(
        fund: Fund,
        onBack: () -> Unit,
        toggleState: MutableState<*>,
        headerState: MutableState<*>,
        actionsState: MutableState<*>,
        actionsExtraState: MutableState<*>,
        historyState: State<List<FundContribution>>,
    ) : this(0, onBack, fund, historyState, headerState, actionsState, actionsExtraState, toggleState)

    /**
     * Casts to generic types check only the outer class at runtime, so a wrong element type shows
     * up later, where the elements are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        when (this.variant) {
            0 -> {
                val fund = subject as Fund
                val historyState = screenState as State<List<FundContribution>>
                val headerState = auxiliary as MutableState<*>
                // Fixed string keys let the lazy list keep each item's state and scroll anchor
                // when items above it are added or removed.
                scope.item(key = "detail_header") {
                    FundDetailHeader(fund, onBack, toggleState, headerState)
                }
                scope.item(key = "detail_ring") {
                    FundProgressRing(fund)
                }
                scope.item(key = "detail_numbers") {
                    FundNumbers(fund)
                }
                val actionsState = handler as MutableState<*>
                val actionsExtraState = trailing as MutableState<*>
                scope.item(key = "detail_actions") {
                    FundDetailActions(fund, actionsState, actionsExtraState)
                }
                scope.item(key = "detail_history_label") {
                    FundHistoryLabel()
                }
                // Only one of the two is ever added: the empty placeholder or one row per
                // contribution.
                if (historyState.value.isEmpty()) {
                    scope.item(key = "detail_history_empty") {
                        FundHistoryEmpty()
                    }
                } else {
                    val entries = historyState.value
                    // Keys come from contribution ids, so ids must be unique within the list,
                    // because a lazy list rejects duplicate keys.
                    scope.items(entries, key = { it.id }) { entry ->
                        FundHistoryRow(entry)
                    }
                }
            }
            else -> {
                val viewModel = subject as DashboardViewModel
                val uiState = screenState as MutableState<HomeUiState>
                // Home items have no keys, so each is identified by its position. When the
                // optional banners below appear or disappear, every later item shifts.
                scope.item {
                    HomeTopBar(onBack, viewModel, uiState)
                }
                scope.item {
                    HomeSummaryCard(viewModel, uiState)
                }
                val noticeMessage = uiState.value.noticeMessage
                if (noticeMessage != null) {
                    scope.item {
                        HomeNoticeBanner(noticeMessage, viewModel)
                    }
                }
                if (uiState.value.showHint) {
                    scope.item {
                        HomeHint()
                    }
                }
                val infoMessage = uiState.value.infoMessage
                if (infoMessage != null) {
                    scope.item {
                        HomeInfoText(infoMessage)
                    }
                }
                if (uiState.value.isLoading) {
                    // While loading, three skeleton placeholders take the place of the overview,
                    // activity, details and quick actions. The briefing, pending card, entries and
                    // footer still render.
                    scope.items(3) {
                        HomeSkeletonItem()
                    }
                } else {
                    scope.item {
                        HomeOverviewSection(viewModel, uiState)
                    }
                    scope.item {
                        HomeActivitySection(uiState)
                    }
                    scope.item {
                        HomeDetailsSection(viewModel, uiState)
                    }
                    // These casts run only once loading has finished, so a wrongly typed slot
                    // fails only at that point.
                    val onQuickAction = auxiliary as () -> Unit
                    val onQuickActionSelected = handler as (Any?, Any?, Any?, Any?) -> Unit
                    scope.item {
                        HomeQuickActions(onQuickAction, onQuickActionSelected, uiState)
                    }
                }
                val briefing = uiState.value.briefing
                if (briefing != null) {
                    scope.item {
                        BriefingCard(briefing)
                    }
                }
                val pendingItem = uiState.value.pendingItem
                if (pendingItem != null) {
                    scope.item {
                        HomePendingCard(pendingItem, viewModel, uiState)
                    }
                }
                if (uiState.value.entries.isNotEmpty()) {
                    scope.item {
                        HomeEntriesSection(uiState)
                    }
                }
                // The footer is added last in both the loading and loaded states, and it is the
                // only item that receives toggleState.
                val onFooterAction = trailing as () -> Unit
                scope.item {
                    HomeFooter(onFooterAction, viewModel, uiState, toggleState)
                }
            }
        }
    }
}

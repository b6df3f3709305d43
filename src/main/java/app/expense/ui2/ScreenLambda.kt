/*
 * Holds the bodies of several composable content lambdas in one Function3 class and picks one by
 * caseIndex, reusing the six constructor fields under different types for each case. Cases 0 and 3
 * build a filter panel, and cases 1 and 4 build a search bar with a clear action. Case 2 renders
 * one grouped expense row, case 5 lays out the settings column, and any other index renders a
 * tag's detail list or a not-found message. In every case, callbacks are kept across passes by
 * reading L() and storing a new value through g0 only when a key check or the empty comparison
 * calls for it. The types a case casts its fields to must match what was stored, or invoke throws
 * ClassCastException.
 */
package app.expense.ui2

import W.*
import S.*

import S.r2_2
import app.account.AccountSectionContent
import app.expense.components.ExpenseItemStyle
import app.expense.components.ExpenseRowDisplay
import app.expense.components.ExpenseRows
import app.expense.components.RouteAction
import app.expense.components.SectionRowsContent
import app.expense.ui.ExpenseContent
import app.settings.SettingsComposablesKt
import app.settings.SettingsSectionsContent
import app.settings.SettingsUiState
import app.tags.ui.TagDetailListContent
import app.tags.ui.TagDetailViewModel
import app.theme.AppColors
import app.theme.AppSurfaces
import app.theme.accent
import app.settings.SettingsScreens
import com.google.android.gms.internal.play_billing.C1_2
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.Tag
import androidx.paging.compose.LazyPagingItems
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.PaddingValues
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Bodies of several screen lambdas sharing one class; [caseIndex] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class ScreenLambda(
    val viewModel: Any?,
    val queryState: Any?,
    val filterState: Any?,
    val dataSource: Any?,
    val expandedState: Any?,
    val stateHolder: Any?,
    val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * The arguments are stored in a different order from this parameter list: scope goes into
     * dataSource and listState into stateHolder. Cases 1 and 4 read them from those fields as
     * CoroutineScope and LazyListState, so changing the mapping here breaks those casts.
     */
    constructor(
        viewModel: androidx.lifecycle.W_2,
        scope: CoroutineScope,
        listState: LazyListState,
        queryState: MutableState<*>,
        filterState: MutableState<*>,
        expandedState: MutableState<*>,
        caseIndex: Int
    ) : this(viewModel, queryState, filterState, scope, expandedState, listState, caseIndex)

    /**
     * Builds the settings instance with caseIndex fixed to 5. It stores onBack in viewModel,
     * settingsState in queryState, onNavigate in filterState, onUpgrade in dataSource,
     * accountState in expandedState and confirmState in stateHolder, which is the order case 5
     * casts them back in.
     */
    constructor(
        onBack: () -> Unit,
        onNavigate: (Any?) -> Unit,
        onUpgrade: () -> Unit,
        settingsState: MutableState<*>,
        accountState: MutableState<*>,
        confirmState: MutableState<*>
    ) : this(onBack, settingsState, onNavigate, onUpgrade, accountState, confirmState, 5)

    /**
     * Dispatches on caseIndex. p1 is cast to the scope type the case expects (LazyItemScope,
     * AnimatedVisibilityScope, RowScope or PaddingValues), p2 to W.q_2 and p3 to Number, and a
     * mismatch in any of these casts throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (caseIndex) {
            0 -> {
                p1 as LazyItemScope
                val composer = p2 as W.q_2
                val changed = (p3 as Number).toInt()
                // The body is replaced by Q() only when changed masked with 0x11 equals 16 and B()
                // returns true. For example, changed = 16 gives 16 and 0x11 = 16, so B() decides;
                // changed = 17 gives 17, so the panel is always built.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.Q()
                } else {
                    // The panel inputs come from State values on each pass that is not skipped:
                    // queryState must hold a String, filterState a HistoryFilters and dataSource a
                    // List. Instances for this case therefore need a State in dataSource and come
                    // from the primary constructor.
                    val query = (queryState as State<*>).value as String
                    val filters = (filterState as State<*>).value as HistoryFilters
                    val list = (dataSource as State<*>).value as List<*>
                    // expandedFlag stays a MutableState because toggleExpanded writes to it, while
                    // expanded is only the value read on this pass.
                    val expandedFlag = expandedState as MutableState<Boolean>
                    val expanded = expandedFlag.value
                    composer.W(-30570728)
                    val viewModel = this.viewModel as AiSettingsViewModel
                    // Every viewModel-bound callback follows the same steps. j(viewModel) is
                    // called and L() returns the stored value; a new bound reference is built and
                    // passed to g0 when j returned true or the stored value is the same object as
                    // empty, and otherwise the stored reference is reused.
                    val queryKey = composer.j(viewModel)
                    var onQueryChange = composer.L()
                    val empty = W.m_2.a
                    if (queryKey || onQueryChange === empty) {
                        onQueryChange = viewModel::setQuery
                        composer.g0(onQueryChange)
                    }
                    // Each W(key) in this file is matched by a later s(false); keep every pair
                    // around its callback block when adding or removing one.
                    composer.s(false)
                    composer.W(-30568565)
                    // There is no key check here, so the toggle is built only when L() returns
                    // empty and is reused afterwards, still flipping the expandedFlag object it
                    // captured the first time. Starting from false, one call sets it to true and a
                    // second sets it back to false.
                    var toggleExpanded = composer.L()
                    if (toggleExpanded === empty) {
                        toggleExpanded = { expandedFlag.value = !expandedFlag.value }
                        composer.g0(toggleExpanded)
                    }
                    composer.s(false)
                    composer.W(-30565733)
                    val categoryKey = composer.j(viewModel)
                    var onCategoryChange = composer.L()
                    if (categoryKey || onCategoryChange === empty) {
                        onCategoryChange = viewModel::setCategory
                        composer.g0(onCategoryChange)
                    }
                    composer.s(false)
                    composer.W(-30563358)
                    var toggleSheet = composer.L()
                    if (toggleSheet === empty) {
                        // stateHolder is cast only inside the build branch, so the cast runs when
                        // the toggle is first created; later passes reuse the stored lambda
                        // without reading stateHolder.
                        val sheetFlag = stateHolder as MutableState<Boolean>
                        toggleSheet = { sheetFlag.value = !sheetFlag.value }
                        composer.g0(toggleSheet)
                    }
                    composer.s(false)
                    composer.W(-30560772)
                    val dateRangeKey = composer.j(viewModel)
                    var onDateRangeChange = composer.L()
                    if (dateRangeKey || onDateRangeChange === empty) {
                        onDateRangeChange = viewModel::setDateRange
                        composer.g0(onDateRangeChange)
                    }
                    composer.s(false)
                    composer.W(-30558240)
                    val paymentKey = composer.j(viewModel)
                    var onPaymentMethodChange = composer.L()
                    if (paymentKey || onPaymentMethodChange === empty) {
                        onPaymentMethodChange = viewModel::setPaymentMethod
                        composer.g0(onPaymentMethodChange)
                    }
                    composer.s(false)
                    composer.W(-30555876)
                    val sortKey = composer.j(viewModel)
                    var onSortOrderChange = composer.L()
                    if (sortKey || onSortOrderChange === empty) {
                        onSortOrderChange = viewModel::setSortOrder
                        composer.g0(onSortOrderChange)
                    }
                    composer.s(false)
                    composer.W(-30553443)
                    val fromKey = composer.j(viewModel)
                    var onCustomFromChange = composer.L()
                    if (fromKey || onCustomFromChange === empty) {
                        onCustomFromChange = viewModel::setCustomFrom
                        composer.g0(onCustomFromChange)
                    }
                    composer.s(false)
                    composer.W(-30551045)
                    val toKey = composer.j(viewModel)
                    var onCustomToChange = composer.L()
                    if (toKey || onCustomToChange === empty) {
                        onCustomToChange = viewModel::setCustomTo
                        composer.g0(onCustomToChange)
                    }
                    composer.s(false)

                    // The stored callbacks come back as Any and are cast here to their function
                    // types. Such casts check only the function interface, not its parameter
                    // types, so a wrongly typed reference would fail only when the panel calls it.
                    HistoryComposables.FilterPanel(
                        query,
                        filters,
                        list,
                        expanded,
                        onQueryChange as (String) -> Unit,
                        toggleExpanded as () -> Unit,
                        onCategoryChange as (String) -> Unit,
                        toggleSheet as () -> Unit,
                        onDateRangeChange as (HistoryDateRange) -> Unit,
                        onPaymentMethodChange as (String) -> Unit,
                        onSortOrderChange as (HistorySortOrder) -> Unit,
                        onCustomFromChange as (Long) -> Unit,
                        onCustomToChange as (Long) -> Unit,
                        composer,
                        12779520,
                        0
                    )
                }
            }
            // Builds the search bar inside an AnimatedVisibilityScope. Unlike cases 0, 2 and 3, it
            // has no skip check, so each call runs the whole body.
            1 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as W.q_2
                (p3 as Number).toInt()
                val query = (queryState as State<*>).value as String
                val hasFilters = HistoryComposables.hasActiveFilters((filterState as State<*>).value as HistoryFilters)
                val expandedFlag = expandedState as MutableState<Boolean>
                // showClear is true when hasActiveFilters reports active filters or the panel is
                // expanded. For example, no active filters with expandedFlag true still shows the
                // clear action.
                val showClear = hasFilters || expandedFlag.value
                composer.W(49797435)
                val viewModel = this.viewModel as AiSettingsViewModel
                val queryKey = composer.j(viewModel)
                var onQueryChange = composer.L()
                val empty = W.m_2.a
                if (queryKey || onQueryChange === empty) {
                    onQueryChange = viewModel::setQuery
                    composer.g0(onQueryChange)
                }
                composer.s(false)
                composer.W(49799384)
                // This case reads dataSource as a CoroutineScope and stateHolder as a
                // LazyListState, so it cannot share an instance with case 0, which reads
                // dataSource as a State.
                val scope = dataSource as CoroutineScope
                val scopeKey = composer.j(scope)
                val listState = stateHolder as LazyListState
                // Boolean or evaluates both operands, so h(listState) is called on every pass even
                // when j(scope) is already true; writing || instead would drop that call whenever
                // the first check is true.
                val clearKey = scopeKey or composer.h(listState)
                var onClear = composer.L()
                if (clearKey || onClear === empty) {
                    // onClear is rebuilt when either check is true or the stored value is empty.
                    // LoadingAction receives the scope, expandedFlag and listState plus 0, whereas
                    // case 4 builds the same action with 1.
                    onClear = LoadingAction(scope as CoroutineScope, expandedFlag, listState, 0)
                    composer.g0(onClear)
                }
                composer.s(false)
                // SearchBar takes the int and composer first and showClear last, an order
                // different from FilterPanel's.
                HistoryComposables.SearchBar(
                    0,
                    composer,
                    query,
                    onClear as () -> Unit,
                    onQueryChange as (String) -> Unit,
                    showClear
                )
            }
            // Renders one expense row in a RowScope. Here viewModel holds the Expense; queryState,
            // filterState, expandedState and stateHolder hold single-argument Expense callbacks;
            // and dataSource holds an ExpenseRowDisplay. The style is always
            // ExpenseItemStyle.Grouped.
            2 -> {
                p1 as RowScope
                val composer = p2 as W.q_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.Q()
                } else {
                    val style = ExpenseItemStyle.Grouped
                    // flags is Expense.$stable combined by bitwise or with a fixed mask, and it is
                    // passed as the first int after composer.
                    val flags = Expense.`$stable` or 0xd86000
                    val onLongClick = stateHolder as (Expense) -> Unit
                    // The callbacks are positional: queryState goes second, filterState third,
                    // expandedState ninth and stateHolder thirteenth. Reordering the constructor
                    // arguments therefore changes which ExpenseRow parameter receives each one.
                    ExpenseRows.ExpenseRow(
                        viewModel as Expense,
                        queryState as (Expense) -> Unit,
                        filterState as (Expense) -> Unit,
                        null,
                        style,
                        dataSource as ExpenseRowDisplay,
                        true,
                        true,
                        expandedState as (Expense) -> Unit,
                        false,
                        false,
                        null,
                        onLongClick,
                        composer,
                        flags,
                        0,
                        3592
                    )
                }
            }
            // Follows the same steps as case 0, but the callbacks are bound to a DateRangeRequest,
            // the W keys differ, and the result goes to ExpenseContent.FilterPanel.
            3 -> {
                p1 as LazyItemScope
                val composer = p2 as W.q_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.Q()
                } else {
                    val query = (queryState as State<*>).value as String
                    val filters = (filterState as State<*>).value as HistoryFilters
                    val list = (dataSource as State<*>).value as List<*>
                    val expandedFlag = expandedState as MutableState<Boolean>
                    val expanded = expandedFlag.value
                    composer.W(1438869431)
                    // viewModel must be a DateRangeRequest here, so an instance holding the
                    // AiSettingsViewModel used by case 0 fails this cast.
                    val viewModel = this.viewModel as DateRangeRequest
                    val queryKey = composer.j(viewModel)
                    var onQueryChange = composer.L()
                    val empty = W.m_2.a
                    if (queryKey || onQueryChange === empty) {
                        onQueryChange = viewModel::setQuery
                        composer.g0(onQueryChange)
                    }
                    composer.s(false)
                    composer.W(1438871594)
                    var toggleExpanded = composer.L()
                    if (toggleExpanded === empty) {
                        toggleExpanded = { expandedFlag.value = !expandedFlag.value }
                        composer.g0(toggleExpanded)
                    }
                    composer.s(false)
                    composer.W(1438874426)
                    val categoryKey = composer.j(viewModel)
                    var onCategoryChange = composer.L()
                    if (categoryKey || onCategoryChange === empty) {
                        onCategoryChange = viewModel::setCategory
                        composer.g0(onCategoryChange)
                    }
                    composer.s(false)
                    composer.W(1438876801)
                    var toggleSheet = composer.L()
                    if (toggleSheet === empty) {
                        val sheetFlag = stateHolder as MutableState<Boolean>
                        toggleSheet = { sheetFlag.value = !sheetFlag.value }
                        composer.g0(toggleSheet)
                    }
                    composer.s(false)
                    composer.W(1438879387)
                    val dateRangeKey = composer.j(viewModel)
                    var onDateRangeChange = composer.L()
                    if (dateRangeKey || onDateRangeChange === empty) {
                        onDateRangeChange = viewModel::setDateRange
                        composer.g0(onDateRangeChange)
                    }
                    composer.s(false)
                    composer.W(1438881919)
                    val paymentKey = composer.j(viewModel)
                    var onPaymentMethodChange = composer.L()
                    if (paymentKey || onPaymentMethodChange === empty) {
                        onPaymentMethodChange = viewModel::setPaymentMethod
                        composer.g0(onPaymentMethodChange)
                    }
                    composer.s(false)
                    composer.W(1438884283)
                    val sortKey = composer.j(viewModel)
                    var onSortOrderChange = composer.L()
                    if (sortKey || onSortOrderChange === empty) {
                        onSortOrderChange = viewModel::setSortOrder
                        composer.g0(onSortOrderChange)
                    }
                    composer.s(false)
                    composer.W(1438886716)
                    val fromKey = composer.j(viewModel)
                    var onCustomFromChange = composer.L()
                    if (fromKey || onCustomFromChange === empty) {
                        onCustomFromChange = viewModel::setCustomFrom
                        composer.g0(onCustomFromChange)
                    }
                    composer.s(false)
                    composer.W(1438889114)
                    val toKey = composer.j(viewModel)
                    var onCustomToChange = composer.L()
                    if (toKey || onCustomToChange === empty) {
                        onCustomToChange = viewModel::setCustomTo
                        composer.g0(onCustomToChange)
                    }
                    composer.s(false)

                    ExpenseContent.FilterPanel(
                        query,
                        filters,
                        list,
                        expanded,
                        onQueryChange as (String) -> Unit,
                        toggleExpanded as () -> Unit,
                        onCategoryChange as (String) -> Unit,
                        toggleSheet as () -> Unit,
                        onDateRangeChange as (HistoryDateRange) -> Unit,
                        onPaymentMethodChange as (String) -> Unit,
                        onSortOrderChange as (HistorySortOrder) -> Unit,
                        onCustomFromChange as (Long) -> Unit,
                        onCustomToChange as (Long) -> Unit,
                        composer,
                        12779520,
                        0
                    )
                }
            }
            // Follows the same steps as case 1 with DateRangeRequest callbacks. hasActiveFilters
            // comes from ExpenseContent and LoadingAction gets 1 instead of 0, while the bar is
            // still HistoryComposables.SearchBar.
            4 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as W.q_2
                (p3 as Number).toInt()
                val query = (queryState as State<*>).value as String
                val hasFilters = ExpenseContent.hasActiveFilters((filterState as State<*>).value as HistoryFilters)
                val expandedFlag = expandedState as MutableState<Boolean>
                val showClear = hasFilters || expandedFlag.value
                composer.W(948796826)
                val viewModel = this.viewModel as DateRangeRequest
                val queryKey = composer.j(viewModel)
                var onQueryChange = composer.L()
                val empty = W.m_2.a
                if (queryKey || onQueryChange === empty) {
                    onQueryChange = viewModel::setQuery
                    composer.g0(onQueryChange)
                }
                composer.s(false)
                composer.W(948798775)
                val scope = dataSource as CoroutineScope
                val scopeKey = composer.j(scope)
                val listState = stateHolder as LazyListState
                val clearKey = scopeKey or composer.h(listState)
                var onClear = composer.L()
                if (clearKey || onClear === empty) {
                    onClear = LoadingAction(scope as CoroutineScope, expandedFlag, listState, 1)
                    composer.g0(onClear)
                }
                composer.s(false)
                HistoryComposables.SearchBar(
                    0,
                    composer,
                    query,
                    onClear as () -> Unit,
                    onQueryChange as (String) -> Unit,
                    showClear
                )
            }
            // Lays out the settings screen inside the PaddingValues from p1, reading the fields in
            // the layout the secondary constructor stores.
            5 -> {
                val insets = p1 as PaddingValues
                val composer = p2 as W.q_2
                val changed = (p3 as Number).toInt()
                // The skip check first completes changed: when the bits in 6 are unset, it ORs in
                // 4 if h(insets) is true and 2 otherwise, then masks with 0x13 and compares the
                // result with 18. For example, changed = 16 with h false gives 18, and 18 and 0x13
                // = 18, so B() decides; with h true it gives 20, and 20 and 0x13 = 16, so the body
                // runs.
                if (((if ((changed and 6) == 0) changed or (if (composer.h(insets)) 4 else 2) else changed) and 0x13) == 18 && composer.B()) {
                    composer.Q()
                } else {
                    val modifier = i0.n_2.v
                    // The modifier is built inside out: insets are applied first, then the
                    // AppSurfaces screenBackground, then l6.c_2.m with the value from
                    // l6.c_2.l(composer), and last a_2.k with 16f.
                    val columnModifier = androidx.compose.foundation.layout.a_2.k(
                        l6.c_2.m(
                            androidx.compose.foundation.a_2.a(
                                androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.d_2.c, insets),
                                n2.j.j(AppSurfaces.current(composer).screenBackground, 0.0f, 0.0f, 14),
                                null,
                                6
                            ),
                            l6.c_2.l(composer)
                        ),
                        16f,
                        0.0f,
                        2
                    )
                    // spacing = 14f is used twice: once for the measure policy through B.l_2.g and
                    // once for the trailing element passed to B.e_2.b.
                    val spacing = 14f
                    val measurePolicy = B.x_2.a(B.l_2.g(spacing), i0.b_2.H, composer, 6)
                    // compoundKey, localMap and materialized are read before the node step and
                    // written afterwards through W.d_2.W, with materialized going in last under
                    // H0.j.d.
                    val compoundKey = composer.P
                    val localMap = composer.o()
                    val materialized = i0.a_2.d(composer, columnModifier)
                    val nodeFactory = H0.j.b
                    // W.d_2.K() is called when composer.a_3 is not an Applier, and the steps after
                    // it run either way.
                    if (composer.a_3 !is Applier<*>) {
                        W.d_2.K()
                    }
                    composer.a0()
                    // Exactly one of n(nodeFactory) and j0() runs, chosen by composer.O. The a0()
                    // call just before them pairs with s(true) at the end of this branch.
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, measurePolicy, H0.j.f)
                    W.d_2.W(composer, localMap, H0.j.e)
                    val setCompoundKey = H0.j.g
                    // Because || short-circuits, L() is compared with compoundKey only when O is
                    // false; C1_2.u runs when O is true or the two values differ.
                    if (composer.O || composer.L() != compoundKey) {
                        C1_2.u(compoundKey, composer, compoundKey, setCompoundKey)
                    }
                    W.d_2.W(composer, materialized, H0.j.d)
                    // The settings State value is read three times in this body, for the account
                    // row, the header icon and the switch card, and each read is cast to
                    // SettingsUiState.
                    val settingsState = queryState as State<*>
                    val isPlus = (settingsState.value as SettingsUiState).isPlus
                    val accent = AppColors.current(composer).accent
                    // The account row receives viewModel, which holds onBack, as its action, along
                    // with isPlus and the accent colour from AppColors.
                    SettingsComposablesKt.renderAccountRow(
                        "Account & Settings",
                        "Your profile, plan, and preferences",
                        viewModel as () -> Unit,
                        isPlus,
                        accent,
                        composer,
                        54
                    )
                    val state = settingsState.value as SettingsUiState
                    composer.W(-419391466)
                    // onHeaderClick wraps onNavigate in a RouteAction. It is rebuilt when
                    // h(onNavigate) is true or the stored value is empty, so passing a different
                    // onNavigate produces a new action.
                    val onNavigate = filterState as (Any?) -> Unit
                    val navigateKey = composer.h(onNavigate)
                    var onHeaderClick = composer.L()
                    if (navigateKey || onHeaderClick === W.m_2.a) {
                        onHeaderClick = RouteAction(24, onNavigate)
                        composer.g0(onHeaderClick)
                    }
                    composer.s(false)
                    SettingsComposablesKt.renderHeaderIcon(state, onHeaderClick as () -> Unit, composer, 0)
                    // dataSource holds onUpgrade, which is passed to renderSwitchCard together
                    // with a fresh read of isPlus.
                    SettingsComposablesKt.renderSwitchCard((settingsState.value as SettingsUiState).isPlus, dataSource as () -> Unit, composer, 0)
                    // Each section passes its title plus its rows wrapped by e0.g_2.c under a
                    // fixed int key. Everyday and Security & data both use SettingsSectionsContent
                    // with onNavigate and differ only in the first argument, 0 and 1.
                    SettingsComposablesKt.renderSectionHeader("Everyday", e0.g_2.c(1328970208, SettingsSectionsContent(0, onNavigate), composer), composer, 54)
                    // The same state object is cast to MutableState so that the AI & voice rows receive
                    // it as mutable state. The other sections receive only onNavigate.
                    val settingsMutableState = settingsState as MutableState<*>
                    SettingsComposablesKt.renderSectionHeader("AI & voice", e0.g_2.c(1437980759, SectionRowsContent(onNavigate, 9, settingsMutableState), composer), composer, 54)
                    SettingsComposablesKt.renderSectionHeader("Security & data", e0.g_2.c(1353171288, SettingsSectionsContent(1, onNavigate), composer), composer, 54)
                    // The Legal card (ContentLambda's, added here) follows the Security & data card.
                    SettingsScreens.LegalCard(composer)
                    // expandedState and stateHolder hold the account and confirm states; only the
                    // Account section receives them, through AccountSectionContent with 1.
                    val accountState = expandedState as MutableState<*>
                    val confirmState = stateHolder as MutableState<*>
                    SettingsComposablesKt.renderSectionHeader("Account", e0.g_2.c(1268361817, AccountSectionContent(accountState, confirmState, 1), composer), composer, 54)
                    // The footer text uses the secondary text colour and a size built from 12, and
                    // its modifier passes 1.0f through d_2.d.
                    val footerColor = AppColors.secondaryText(composer)
                    val footerSize = z0.c_2.K(12)
                    r2_2.b(
                        "Tallybook 1.0.0  |  Privacy-first expense tracking",
                        B.e_2.j(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)),
                        footerColor,
                        footerSize,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        b1.i_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3078,
                        0,
                        130544
                    )
                    B.e_2.b(composer, androidx.compose.foundation.layout.d_2.j(modifier, spacing))
                    // s(true) pairs with the a0() call above; new settings sections belong between
                    // the node steps and this line.
                    composer.s(true)
                }
            }
            else -> {
                // Handles every caseIndex outside 0 to 5 and renders a tag's detail screen inside
                // the PaddingValues from p1. Here viewModel holds a Tag or null, queryState a ()
                // -> Unit, filterState LazyPagingItems, dataSource a TagDetailViewModel, and
                // expandedState and stateHolder MutableState values.
                val insets = p1 as PaddingValues
                val composer = p2 as W.q_2
                val changed = (p3 as Number).toInt()
                // Uses the same skip check and arithmetic as case 5.
                if (((if ((changed and 6) == 0) changed or (if (composer.h(insets)) 4 else 2) else changed) and 0x13) == 18 && composer.B()) {
                    composer.Q()
                } else {
                    // A null viewModel takes the not-found branch, while a non-null value that is
                    // not a Tag throws ClassCastException here.
                    val tag = viewModel as Tag?
                    if (tag == null) {
                        // Each branch starts with its own W key and ends with s(false), so
                        // switching between a null and a non-null Tag changes the key in use.
                        composer.W(-1168780532)
                        val boxModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.d_2.c, insets)
                        val measurePolicy = B.q_2.e(i0.b_2.z, false)
                        val compoundKey = composer.P
                        val localMap = composer.o()
                        val materialized = i0.a_2.d(composer, boxModifier)
                        val nodeFactory = H0.j.b
                        if (composer.a_3 !is Applier<*>) {
                            W.d_2.K()
                        }
                        composer.a0()
                        if (composer.O) {
                            composer.n(nodeFactory)
                        } else {
                            composer.j0()
                        }
                        W.d_2.W(composer, measurePolicy, H0.j.f)
                        W.d_2.W(composer, localMap, H0.j.e)
                        val setCompoundKey = H0.j.g
                        if (composer.O || composer.L() != compoundKey) {
                            C1_2.u(compoundKey, composer, compoundKey, setCompoundKey)
                        }
                        W.d_2.W(composer, materialized, H0.j.d)
                        // Shows a fixed message in AppColors.errorText with default styling; no
                        // field other than viewModel is read on this path.
                        r2_2.b(
                            "Tag not found",
                            null,
                            AppColors.errorText(composer),
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            6,
                            0,
                            131066
                        )
                        // s(true) pairs with a0() and s(false) pairs with W(-1168780532), so keep
                        // this order.
                        composer.s(true)
                        composer.s(false)
                    } else {
                        composer.W(-1168374122)
                        val listModifier = androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.d_2.c, insets),
                            (composer.m(S.B_2.a) as S.z_2).n,
                            p0.L_2.a
                        )
                        val contentPadding = androidx.compose.foundation.layout.a_2.c(0.0f, 24f, 7)
                        composer.W(-176228026)
                        // The list content is rebuilt when any of the four checks on the tag,
                        // onBack, the paging items or the TagDetailViewModel is true, or when the
                        // stored value is empty, and or evaluates all four on every pass.
                        // expandedState and stateHolder are not checked, so the stored content
                        // keeps the objects it first captured until one of the four changes.
                        val contentKey = composer.h(tag) or
                            composer.h(queryState as () -> Unit) or
                            composer.j(filterState as LazyPagingItems<*>) or
                            composer.j(dataSource as TagDetailViewModel)
                        var listContent = composer.L()
                        if (contentKey || listContent === W.m_2.a) {
                            val onBack = queryState as () -> Unit
                            val expandedFlag = expandedState as MutableState<*>
                            val navigator = filterState as LazyPagingItems<*>
                            val currentTag = viewModel as Tag
                            val tagViewModel = dataSource as TagDetailViewModel
                            val dialogState = stateHolder as MutableState<*>
                            // TagDetailListContent takes its arguments in a different order from
                            // the fields: the paging items first, then the Tag, onBack,
                            // expandedFlag, the view model and dialogState.
                            listContent = TagDetailListContent(navigator, currentTag, onBack, expandedFlag, tagViewModel, dialogState)
                            composer.g0(listContent)
                        }
                        composer.s(false)
                        // The column receives the stored or rebuilt listContent along with
                        // contentPadding built from 24f.
                        ExpenseContent.LazyColumn(
                            listModifier,
                            null,
                            contentPadding,
                            false,
                            null,
                            null,
                            null,
                            false,
                            listContent as (Any?) -> Unit,
                            composer,
                            384,
                            250
                        )
                        // This pairs with W(-1168374122), which opened the branch; W(-176228026)
                        // was already closed by the s(false) after the content block.
                        composer.s(false)
                    }
                }
            }
        }
        // Every case reaches this line, so invoke returns Unit whatever it rendered.
        return Unit
    }
}

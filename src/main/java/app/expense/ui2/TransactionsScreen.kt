/*
 * Two composable lambdas live behind one class, selected by kind. The kind 0 constructor yields
 * list content that builds a LazyColumn of transactions. The kind 1 constructor yields a screen
 * body: a padded, background-filled node holding a U.j.a refresh call and an animated overlay.
 * Both public constructors feed the private one, whose last two Any-typed slots hold different
 * things per kind, and invoke casts them back according to kind. Kind 0 remembers a
 * TransactionListContent builder that is rebuilt when any captured input changes. Kind 1 reads the
 * refreshing and loading states during composition, so changes to either recompose it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.expense.ui2

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.play_billing.C1_2
import kotlin.reflect.KFunction0
import kotlinx.coroutines.CoroutineScope
import modifiers.listContentModifier
import androidx.compose.material3.SnackbarHostState
import androidx.paging.compose.LazyPagingItems
import com.galvivik.app.domain.model.Expense

/**
 * kind is fixed by whichever public constructor is used and picks the branch in invoke; the
 * viewModel and loadingState slots are cast in invoke, so their contents must match the kind or
 * the cast throws ClassCastException.
 */
class TransactionsScreen private constructor(
    private val kind: Int,
    private val listState: LazyListState,
    private val refreshing: MutableState<Boolean>,
    private val categoriesShown: MutableState<Any?>,
    private val filters: MutableState<Any?>,
    private val onSync: () -> Unit,
    private val onCategories: () -> Unit,
    private val query: MutableState<Any?>,
    private val editing: MutableState<Any?>,
    private val items: LazyPagingItems<Expense>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val moreShown: MutableState<Any?>,
    private val totals: MutableState<Any?>,
    private val snackbar: SnackbarHostState,
    private val deleting: MutableState<Any?>,
    private val viewModel: Any,
    private val loadingState: Any
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Kind 0 constructor: onTop is stored in the viewModel slot and viewModel in the loadingState
     * slot, and invoke casts them back to those types.
     */
    constructor(
        listState: LazyListState,
        summary: MutableState<Boolean>,
        categoriesShown: MutableState<Any?>,
        onSync: () -> Unit,
        onCategories: () -> Unit,
        onTop: () -> Unit,
        filters: MutableState<Any?>,
        query: MutableState<Any?>,
        viewModel: TransactionListOptions,
        items: LazyPagingItems<Expense>,
        scope: CoroutineScope,
        context: Context,
        editing: MutableState<Any?>,
        moreShown: MutableState<Any?>,
        totals: MutableState<Any?>,
        snackbar: SnackbarHostState,
        deleting: MutableState<Any?>
    ) : this(
        0, listState, summary, categoriesShown, filters, onSync, onCategories, query, editing,
        items, scope, context, moreShown, totals, snackbar, deleting, onTop, viewModel
    )

    /**
     * Kind 1 constructor: the view model and the loading flag go straight into the viewModel and
     * loadingState slots, where the else branch expects an ExpenseOverviewViewModel and a
     * MutableState<Boolean>.
     */
    constructor(
        viewModel: ExpenseOverviewViewModel,
        refreshing: MutableState<Boolean>,
        listState: LazyListState,
        categoriesShown: MutableState<Any?>,
        filters: MutableState<Any?>,
        onSync: () -> Unit,
        onCategories: () -> Unit,
        query: MutableState<Any?>,
        editing: MutableState<Any?>,
        items: LazyPagingItems<Expense>,
        scope: CoroutineScope,
        context: Context,
        moreShown: MutableState<Any?>,
        totals: MutableState<Any?>,
        snackbar: SnackbarHostState,
        deleting: MutableState<Any?>,
        loadingState: MutableState<Boolean>
    ) : this(
        1, listState, refreshing, categoriesShown, filters, onSync, onCategories, query, editing,
        items, scope, context, moreShown, totals, snackbar, deleting, viewModel, loadingState
    )

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // The constructors only produce kinds 0 and 1; any value other than 0 takes the else
        // branch.
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Kind 0 never reads p1. It skips only when the flags masked with 0x11 equal 16
                // and the composer allows it; for example 16 may skip, while 17 always recomposes.
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The fill modifier passes through listContentModifier, and the items are
                    // padded 4dp above and 16dp below.
                    val listModifier = listContentModifier(composer, Modifier.fillMaxSize())
                    val contentPadding = PaddingValues(top = 4.dp, bottom = 16.dp)
                    composer.startReplaceGroup(49593828)
                    // Any change in the captured state holders, callbacks, view model, snackbar, store,
                    // scope or context rebuilds the list content; without these checks the remembered
                    // lambda would keep stale references.
                    val invalid = composer.changed(refreshing) or composer.changed(categoriesShown) or composer.changed(onSync) or
                        composer.changed(onCategories) or composer.changed(viewModel as () -> Unit) or composer.changed(filters) or
                        composer.changed(query) or composer.changedInstance(loadingState as TransactionListOptions) or
                        composer.changedInstance(items) or composer.changedInstance(scope) or composer.changedInstance(context) or
                        composer.changed(editing) or composer.changed(moreShown) or composer.changed(totals) or
                        composer.changedInstance(snackbar) or composer.changed(deleting)
                    var content = composer.rememberedValue()
                    if (invalid || content === Composer.Empty) {
                        // The arguments are reordered relative to the constructor: the onTop
                        // callback held in viewModel goes fourth, summary (stored as refreshing)
                        // goes fifth, and the options held in loadingState go seventh.
                        content = TransactionListContent(
                            items, onSync, onCategories, viewModel as () -> Unit, refreshing, categoriesShown,
                            loadingState as TransactionListOptions, filters, query, moreShown,
                            totals, scope, context, snackbar, deleting, editing
                        )
                        composer.updateRememberedValue(content)
                    }
                    composer.endReplaceGroup()
                    // The remembered builder is cast back to its LazyListScope receiver type.
                    // listState comes from the caller, so the scroll position survives a rebuild
                    // of the builder.
                    LazyColumn(
                        listModifier, listState, contentPadding, false, null, null, null, false,
                        content as LazyListScope.() -> Unit, composer, 384, 248
                    )
                }
            }
            else -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Unset padding bits get 4 (changed) or 2 (same) ORed in before masking with 0x13.
                // For example, changed = 0 with equal padding gives 2, which is not 18, so this
                // branch recomposes even when skipping is allowed.
                if (((if (changed and 6 == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillMaxSize = Modifier.fillMaxSize()
                    val boxModifier = fillMaxSize.padding(padding)
                        .background((composer.consume(S.B_2.a) as ColorScheme).background, RectangleShape)
                    // Box layout node that hosts the pull-to-refresh box and the overlay
                    val measurePolicy = B.q_2.e(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materializeModifier(boxModifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        W.d_2.K()
                    }
                    // Every pass opens the node here and closes it with endNode at the end of the
                    // branch; createNode runs only while inserting, and otherwise the existing
                    // node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is pushed to the node only on insert or when the
                    // remembered value differs.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        C1_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    // Reading refreshing.value here subscribes this composition, so flipping the
                    // flag recomposes the branch and passes the new value to U.j.a.
                    val isRefreshing = refreshing.value
                    composer.startReplaceGroup(-1751009702)
                    val screenViewModel = viewModel as ExpenseOverviewViewModel
                    // The function reference is remembered and replaced only when a different view
                    // model instance arrives.
                    val invalidRefresh = composer.changedInstance(screenViewModel)
                    var refresh = composer.rememberedValue()
                    if (invalidRefresh || refresh === Composer.Empty) {
                        refresh = screenViewModel::refresh
                        composer.updateRememberedValue(refresh)
                    }
                    composer.endReplaceGroup()
                    // U.j.a receives the unpadded fill modifier and a content lambda wrapping
                    // RefreshBoxContent, which gets the same view model whose refresh is passed
                    // beside it.
                    U.j.a(
                        isRefreshing, refresh as KFunction0<Unit>, fillMaxSize, null, null, null,
                        e0.g_2.c(
                            -1595709188,
                            RefreshBoxContent(
                                listState, categoriesShown, filters, onSync, onCategories, query,
                                editing, screenViewModel, items, scope, context, moreShown, totals,
                                snackbar, deleting
                            ),
                            composer
                        ),
                        composer, 1573248
                    )
                    // Overlay visibility comes from loadingState cast to MutableState<Boolean>;
                    // reading it here recomposes the branch whenever it changes.
                    val showOverlay = (loadingState as MutableState<Boolean>).value
                    // zIndex 2 draws the overlay above any sibling with a lower zIndex;
                    // Alignment.TopCenter is passed with it through boxScope.
                    val overlayModifier = boxScope.a(Modifier, Alignment.TopCenter).zIndex(2.0f)
                    val fadeIn = u.B_2.b(null, 3)
                    composer.startReplaceGroup(-1750809585)
                    var enterOffset = composer.rememberedValue()
                    // Remembered with no key, because the lambda captures nothing and one instance
                    // serves every recomposition; it maps a height to its negative, for example 48
                    // to -48.
                    if (enterOffset === Composer.Empty) {
                        enterOffset = { height: Int -> -height }
                        composer.updateRememberedValue(enterOffset)
                    }
                    composer.endReplaceGroup()
                    val enter = fadeIn.plus(u.B_2.e(enterOffset as (Int) -> Int))
                    val fadeOut = u.B_2.c(null, 3)
                    composer.startReplaceGroup(-1750807569)
                    // The exit offset uses the same height-to-negative mapping under its own group
                    // key, so entering and leaving use the same offset, for example -48 for a
                    // height of 48.
                    var exitOffset = composer.rememberedValue()
                    if (exitOffset === Composer.Empty) {
                        exitOffset = { height: Int -> -height }
                        composer.updateRememberedValue(exitOffset)
                    }
                    composer.endReplaceGroup()
                    // The combined enter transition runs when showOverlay turns true and the exit
                    // transition when it turns false; OverlayContent receives the view model,
                    // scope, list state, query, filters and moreShown.
                    AnimatedVisibility(
                        showOverlay, overlayModifier, enter, fadeOut.plus(u.B_2.g(exitOffset as (Int) -> Int)), null,
                        e0.g_2.c(
                            -1631556802,
                            OverlayContent(screenViewModel, scope, listState, query, filters, moreShown, 4),
                            composer
                        ),
                        composer, 200064, 16
                    )
                    // Closes the node opened by startReusableNode; leaving this out would
                    // unbalance the composer's node stack.
                    composer.endNode()
                }
            }
        }
    }
}

/*
 * Composable content lambda that takes padding, a Composer and change flags, and emits one layout
 * node that fills the screen, is inset by the padding and is painted with the theme background.
 * Inside that node it reads the refreshing flag, remembers the view model's refresh function, and
 * passes both to U.j.a together with a wrapped RefreshableListContent. U.j.a gets the unpadded
 * fill modifier. All other constructor values are only forwarded to RefreshableListContent.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.expense.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import com.google.android.gms.internal.play_billing.C1_2
import kotlin.reflect.KFunction0
import lists.RefreshableListContent

class RefreshableBody(
    private val viewModel: UserPreferences,
    private val refreshing: MutableState<Boolean>,
    private val refreshState: LazyListState,
    private val labelState: () -> Unit,
    private val onDelete: () -> Unit,
    private val filterState: MutableState<Any?>,
    private val onItemClick: () -> Unit,
    private val onEdit: MutableState<Any?>,
    private val listState: MutableState<Any?>,
    private val totalState: MutableState<Any?>
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val p1 = p1 as PaddingValues
        val p2 = p2 as Composer
        val p3 = (p3 as Number).toInt()
        // When the caller left the padding bits (mask 6) unset, the composer is asked, and 4
        // (changed) or 2 (same) is ORed in; the body is skipped only if the flags masked with 0x13
        // equal 18. Example: p3 = 16 with unchanged padding gives 18 and skips when skipping is
        // allowed; changed padding gives 20, masked to 16, so the node is rebuilt.
        if (((if (p3 and 6 == 0) p3 or (if (p2.changed(p1)) 4 else 2) else p3) and 0x13) == 18 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val fillMaxSize = Modifier.fillMaxSize()
            val boxModifier = fillMaxSize.padding(p1)
                .background((p2.consume(S.B_2.a) as ColorScheme).background, RectangleShape)
            // Box layout node that hosts the pull-to-refresh box
            val measurePolicy = B.q_2.e(Alignment.TopStart, false)
            val compositeKeyHash = p2.compoundKeyHash
            val localMap = p2.currentCompositionLocalMap
            val materializedModifier = p2.materializeModifier(boxModifier)
            val factory = ComposeUiNode.Constructor
            if (p2.applier !is Applier<*>) {
                W.d_2.K()
            }
            // Opens the node that endNode closes at the end; on first composition a node is
            // created from the factory, and later passes reuse the existing one.
            p2.startReusableNode()
            if (p2.inserting) {
                p2.createNode(factory)
            } else {
                p2.useNode()
            }
            Updater<ComposeUiNode>(p2).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(p2).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insert or when the remembered value differs from the
            // current hash.
            if (p2.inserting || p2.rememberedValue() != compositeKeyHash) {
                C1_2.u(compositeKeyHash, p2, compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(p2).set(materializedModifier, ComposeUiNode.SetModifier)
            // Reading the state during composition subscribes this scope, so toggling refreshing
            // recomposes it.
            val isRefreshing = refreshing.value
            p2.startReplaceGroup(1107218240)
            val invalid = p2.changedInstance(viewModel)
            var refresh = p2.rememberedValue()
            // The refresh reference is rebuilt only when the view model instance changes, so U.j.a
            // receives the same function across recompositions.
            if (invalid || refresh === Composer.Empty) {
                refresh = viewModel::refresh
                p2.updateRememberedValue(refresh)
            }
            p2.endReplaceGroup()
            U.j.a(
                isRefreshing, refresh as KFunction0<Unit>, fillMaxSize, null, null, null,
                e0.g_2.c(
                    1263992602,
                    RefreshableListContent(
                        refreshState, labelState, onDelete, filterState, onItemClick, onEdit, viewModel,
                        listState, totalState
                    ),
                    p2
                ),
                p2, 1573248
            )
            p2.endNode()
        }
    }
}

/*
 * Adapts the transaction-type chips to plain function objects. One forwards a click, with the
 * chip's type, to a selector callback that is typed only as Function1. The other draws the chip's
 * label centred in the chip by running a composable block in the Composer it is handed.
 */
package app.expense.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.galvivik.app.domain.model.TransactionType

// The pieces TransactionTypeSelectorContent names: a chip's click and a chip's label.

/** A chip's click: hands [type] to the selector's callback (both variants alike). */
class TransactionTypeClickLambda(
    @Suppress("UNUSED_PARAMETER") variant: Int,
    private val type: TransactionType,
    private val onTypeSelected: Function1<*, *>,
) : () -> Unit {
    /**
     * The cast restores the callback's parameter type. A callback that takes anything other than
     * TransactionType fails with a ClassCastException only when it is invoked, not when the object
     * is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onTypeSelected as (TransactionType) -> Any?)(type)
    }
}

/** A chip's label, centred: the first commit's TransactionTypeLambda, in its [color] (packed) when selected. */
class TransactionTypeChipContent(
    private val type: TransactionType,
    private val selected: Boolean,
    private val color: Long,
    private val variant: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The Long is read as a Color's raw packed value, so callers must pass a
                // Color.value and not an ARGB Int.
                TransactionTypeLambda(type, selected, Color(color.toULong()), variant)()
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

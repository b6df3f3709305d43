/*
 * Holds the parameters of a text-field decoration and, when invoked with a Composer and changed
 * flags, packs all of them except host into an InnerContent composable lambda that it passes to
 * host.
 */
package app.ui.callbacks

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Density
import app.ui.runtime.ComposableLambdaFactory
import app.util.dispatch.SelectionManager
import kotlin.jvm.internal.Lambda

/**
 * Implements the two-argument function type; every constructor value except host is only forwarded
 * to InnerContent.
 */
class ComposableContent(
    val host: (Any?, Composer, Int) -> Any?,
    val state: FieldState,
    val layoutDirection: TextStyle,
    val index: Int,
    val count: Int,
    val screenConfig: ScrollerPosition,
    val transactionContext: TextFieldValue,
    val fontStyle: VisualTransformation,
    val pressedState: Modifier,
    val hoverState: Modifier,
    val focusState: Modifier,
    val dragState: Modifier,
    val ownerAnimator: BringIntoViewRequester,
    val contentCallbacks: SelectionManager,
    val enabled: Boolean,
    val visible: Boolean,
    val onClick: Function1<*, *>,
    val modifierChain: OffsetMapping,
    val placeholder: Density
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the low two bits of changed equal 2 and the composer reports it may
        // skip; in that case skipToGroupEnd keeps the output of the previous composition.
        if ((changed and 0x3) != 0x2 || !composer.skipping) {
            // InnerContent receives the fields in constructor order, and the result is wrapped as
            // a composable lambda under a fixed key.
            val lambda = ComposableLambdaFactory.composableLambda(
                2032502107,
                InnerContent(
                    this.state,
                    this.layoutDirection,
                    this.index,
                    this.count,
                    this.screenConfig,
                    this.transactionContext,
                    this.fontStyle,
                    this.pressedState,
                    this.hoverState,
                    this.focusState,
                    this.dragState,
                    this.ownerAnimator,
                    this.contentCallbacks,
                    this.enabled,
                    this.visible,
                    this.onClick,
                    this.modifierChain,
                    this.placeholder
                ),
                composer
            )
            // host gets that lambda as its first argument, with a constant changed value of 6.
            this.host.invoke(lambda, composer, 6)
            return
        }
        composer.skipToGroupEnd()
    }
}

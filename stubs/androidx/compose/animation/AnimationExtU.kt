// Stand-in: the compiled form of Compose's AnimatedVisibility(visible, modifier, enter, exit, label, content) as
// hand-written composer code calls it (content as a composable lambda object, explicit composer, $changed, $default),
// for Kotlin callers; it hands on to the real AnimatedVisibility.
@file:JvmName("AnimationExtU")
package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** AnimatedVisibility(visible, modifier, enter, exit, label) { content(this) }; bit 4 of [default] = the default label. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun AnimatedVisibility(
    visible: Boolean, modifier: Modifier, enter: EnterTransition, exit: ExitTransition, label: String?,
    content: ComposableLambda, composer: Composer, changed: Int, default: Int,
) {
    // Only the label bit of default is read, so a modifier, enter or exit marked as defaulted is
    // still used exactly as passed.
    val body: @Composable () -> Unit = {
        AnimatedVisibility(visible, modifier, enter, exit, if (default and 16 != 0 || label == null) "AnimatedVisibility" else label) {
            content.invoke(this, currentComposer, 0)
        }
    }
    (body as (Composer, Int) -> Unit)(composer, 0)
}

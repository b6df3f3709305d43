package app.ui.paywall

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs [content] in the composition of [composer] (the facade members' callers hold only the composer). */
@Suppress("UNCHECKED_CAST")
internal fun composeIn(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 0)
}

package modifiers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The modifier of the history's list, with its composer; what it adds can't be told, so the list keeps [modifier]. */
@Suppress("UNUSED_PARAMETER")
fun listContentModifier(composer: Composer, modifier: Modifier): Modifier = modifier

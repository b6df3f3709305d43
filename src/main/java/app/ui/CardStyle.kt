package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** The style of a card's content column. */
class CardStyle

/** The card style, remembered for the card. */
@Composable
fun rememberCardStyle(): CardStyle = remember { CardStyle() }

/** Applies the card style: which style it holds can't be told from the callers; the plainest, the column fills the card. */
fun Modifier.cardStyle(@Suppress("UNUSED_PARAMETER") style: CardStyle): Modifier = fillMaxWidth()

// Stand-in: style.TextAlign(value) is the androidx.compose.ui.text.style.TextAlign whose packed value is value
// (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End); its constructor is internal to Compose.
package style

import androidx.compose.ui.text.style.TextAlign

/** the TextAlign with this packed value */
fun TextAlign(value: Int): TextAlign = TextAlign.values().first { it.hashCode() == value }

// Stand-in: b1.i_2(value) is androidx.compose.ui.text.style.TextAlign built from its packed value (1 Left, 2 Right,
// 3 Center, 4 Justify, 5 Start, 6 End: the order of TextAlign.values()).
package b1

import androidx.compose.ui.text.style.TextAlign

/**
 * Any value outside 1 to 6 throws IndexOutOfBoundsException in this stub, unlike Compose, whose
 * TextAlign keeps whatever packed int it is given.
 */
fun i_2(value: Int): TextAlign = TextAlign.values()[value - 1]

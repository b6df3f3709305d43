// Stand-in: B.U_2 is a foundation-layout factory for Modifier.composed (R8-merged lambda; i0.a_2.b hands it to composed).
// Which window-insets padding it builds can't be told from its one caller (a card in AnimatedVisibility content);
// the plainest reading is imePadding(): the card keeps clear of the keyboard.
package B

import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class U_2(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") flags: Int) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier.imePadding()
}

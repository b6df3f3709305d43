/*
 * Builds small pieces for the tag screens: the event toggle's label, a tinted note, a full-width
 * filter button and a fixed list of delay choices. TintedTextContent returns a composable rather
 * than drawing, so its caller decides where it runs. Its colour arrives as a Long whose bits
 * become a Color through toULong, and the kind argument is ignored.
 */
package app.expense.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** The event toggle's label in the tag menu: the active-trip text of [TripScreenLambda] (its fall-through variant). */
@Composable
fun EventMenuLabel(active: Boolean) = TripScreenLambda(-1, active)()

/** The note inside the info card's tinted surface: [text] in [color] (kind 4 is the only one drawn). */
@Suppress("UNUSED_PARAMETER")
fun TintedTextContent(color: Long, text: String, kind: Int): @Composable () -> Unit = {
    Text(text, Modifier.padding(14.dp), color = Color(color.toULong()), style = MaterialTheme.typography.bodySmall)
}

/** The clickable list items of [TripScreenLambda2]. */
object OnClickHolder {
    /**
     * The trailing item of the tags list (TagListContent): it switches the colour filter on and off. Its label can't
     * be told; the filter icon (ic_tag_filter) and the plainest words for what it opens.
     */
    fun render(onClick: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        // render2 calls this same function, so both items share one button, and a change here
        // changes both.
        val content: @Composable () -> Unit = {
            TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
                // Centring vertically lines the 18 dp icon up with the text.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null content description marks the icon as decorative, so screen readers
                    // announce only the text beside it.
                    Icon(painterResource(2131230894), contentDescription = null, Modifier.size(18.dp).padding(end = 2.dp))
                    Text("Filter by color", Modifier.padding(start = 6.dp))
                }
            }
        }
        // The caller's changed flags are not forwarded; the lambda always receives 0.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The other item; what it shows can't be told: the same clickable item. */
    fun render2(onClick: () -> Unit, composer: Composer, changed: Int) = render(onClick, composer, changed)
}

/** The settings' delay choices in seconds, which TripScreenLambda2 only reads: the app-lock delays (LockGracePicker). */
val delayOptions: List<Int> = listOf(0, 30, 60, 120, 300)

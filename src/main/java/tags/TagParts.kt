/*
 * Compose pieces for the tag merge card and the tag colour filter. The key for a dismissed pair of
 * look-alike tags joins the two sorted ids with "|", so ids "b" and "a" give "a|b" in either
 * order. The filter offers the palette as its swatches. The file also has a card that sums up one
 * tag and a button whose container and outline can be left at their defaults. Both composables
 * build a composable lambda and run it directly in the caller's composer.
 */
package tags

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.listing.hexColor
import app.theme.borderColor
import app.theme.primaryTextColor
import app.theme.secondaryTextColor
import app.zendavel.Money
import app.zendavel.paletteColors
import com.galvivik.app.domain.model.Tag

/** The key a pair of look-alike tags is remembered under once dismissed; the same whichever tag comes first. */
fun tagPairKey(first: Tag, second: Tag): String = listOf(first.id, second.id).sorted().joinToString("|")

/** The swatches of the tag colour filter; which colours it offers can't be told: the palette new tags take theirs from. */
val popularTagColors: List<String> get() = paletteColors

/** One tag of the merge card: its colour, name, entries and total. */
fun TagCard(tag: Tag, modifier: Modifier, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
    // The outlined, transparent Surface takes the caller's modifier, so the card's size and
    // placement come from outside.
    val content: @Composable () -> Unit = {
        Surface(modifier, shape = RoundedCornerShape(14.dp), border = BorderStroke(1.dp, borderColor()), color = Color.Transparent) {
            Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A 10 dp dot in the tag's colour, read by hexColor with the theme's primary
                    // colour passed alongside.
                    Box(Modifier.size(10.dp).background(hexColor(tag.color, MaterialTheme.colorScheme.primary), CircleShape))
                    Text(tag.name, Modifier.padding(start = 6.dp), color = primaryTextColor(), style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold))
                }
                // The count and the total share one line, and the word is singular only for
                // exactly one: 1 gives "1 entry", while 0 or 3 give "0 entries" or "3 entries".
                // The total follows, formatted by Money.formatCurrency.
                Text(
                    "${tag.expenseCount} ${if (tag.expenseCount == 1) "entry" else "entries"} · ${Money.formatCurrency(tag.expenseTotal)}",
                    color = secondaryTextColor(),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
    // Called with flags 0, so the card composes inside the caller's composer.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * A button of the merge card: [text] in [contentColor] on [containerColor], outlined in [borderColor];
 * bit 4 of [defaults] leaves the container transparent, bit 5 the outline off.
 */
fun TagMergeSuggestion(
    text: String,
    contentColor: Long,
    onClick: () -> Unit,
    modifier: Modifier,
    containerColor: Long,
    borderColor: Color?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) {
    // The Long is taken as Color's packed ULong value. With defaults 48, bits 4 and 5 are both
    // set, giving a transparent container and no outline. With 16 alone, the container is
    // transparent but borderColor is kept.
    val container = if (defaults and 16 != 0) Color.Transparent else Color(containerColor.toULong())
    val border = if (defaults and 32 != 0) null else borderColor
    val content: @Composable () -> Unit = {
        Surface(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(12.dp),
            color = container,
            border = border?.let { BorderStroke(1.dp, it) },
        ) {
            // One centred line of label text; a longer label is cut at that single line.
            Text(
                text,
                Modifier.padding(vertical = 10.dp),
                color = Color(contentColor.toULong()),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge,
                maxLines = 1,
            )
        }
    }
    // Run with flags 0 in the caller's composer, the same way TagCard runs its lambda.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

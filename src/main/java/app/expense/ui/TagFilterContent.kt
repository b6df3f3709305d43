/*
 * Draws one of several filter pieces chosen by an integer kind: a weighted row of tag cards, four
 * single-line text field variants, or a row of color swatches. The class implements a composable
 * function type, so callers invoke the instance itself inside composition. It renders only from
 * its three constructor values and holds no state of its own. Every user action goes to the one
 * onTagClick callback: cards pass their tag object, swatches pass their color string and text
 * fields pass their new text. The caller must therefore tell these apart and show the change by
 * building a new instance.
 */
package app.expense.ui

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tags.ui.TagUi
import cards.TagCard
import app.zendavel.Money as CurrencyFormat
import tags.popularTagColors
import app.theme.primaryTextColor
import app.theme.secondaryTextColor

/**
 * Content for the tag filter: the row of tag cards, the single-line text fields and the
 * popular tag color swatches. [kind] selects which one is drawn; [onTagClick] receives the
 * clicked card or color, or the new text of a field.
 */
internal class TagFilterContent(
    private val kind: Int,
    private val selectedTag: String?,
    private val onTagClick: (Any?) -> Unit,
) : @Composable () -> Unit {

  /**
   * Text typed into a field only appears once the caller stores it and rebuilds this content,
   * because selectedTag is a plain constructor value that each field shows as is.
   */
  @Composable
  override operator fun invoke() {
    // Kinds 0 through 5 are matched exactly, and any other value, negatives included, falls to the
    // swatch panel. Kinds 1 to 5 need a non-null selectedTag, since each field reads it with !!
    // and throws a NullPointerException on null.
    when (kind) {
    // Every card and the gap carry weight 1, so the width is split evenly. With five tags the row
    // holds two cards, the gap and three cards, each taking one sixth of the width left after the
    // 8 dp padding. With two or fewer tags, drop(2) yields nothing and the gap sits at the end.
    0 -> Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            /* The first two cards, a weighted gap, then the remaining cards. */
            for (tag in TagUi.all.take(2)) {
                // The match is by key, so a null selectedTag highlights no card.
                val isSelected = selectedTag == tag.key
                // Keyed remember gives TagCard the same lambda object across recompositions until
                // onTagClick or the tag changes. The lambda passes the whole tag object, not its
                // key.
                val callback = remember(onTagClick, tag) { { onTagClick(tag) } }
                TagCard(tag, isSelected, callback, Modifier.weight(1f))
            }

            // The 62 dp height makes the row at least that tall even when the cards are shorter,
            // while its width comes only from the weight.
            Spacer(modifier = Modifier.weight(1f).height(62.dp))

            for (tag in TagUi.all.drop(2)) {
                val isSelected = selectedTag == tag.key
                val callback = remember(onTagClick, tag) { { onTagClick(tag) } }
                TagCard(tag, isSelected, callback, Modifier.weight(1f))
            }
        }

    // Kinds 1 and 2 draw the same amount field: the CurrencyFormat symbol as a bold prefix, then a
    // field with a numeric keyboard.
    1 -> Row(
            modifier = Modifier.padding(horizontal = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = CurrencyFormat.symbol,
                color = secondaryTextColor(),
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
            )
            // A Spacer with only a height has zero width, so it adds no space here and the layout
            // matches kind 2, where only the field's 8 dp start padding separates symbol and text.
            Spacer(modifier = Modifier.height(0.dp))
            // onValueChange forwards the raw text. KeyboardType.Number only picks the keyboard and
            // does not filter characters, so any text the field accepts still reaches onTagClick.
            // The decorationBox shows just the inner field, with no placeholder or underline.
            BasicTextField(
                value = selectedTag!!,
                onValueChange = onTagClick,
                modifier = Modifier.padding(start = 8.dp).fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                textStyle = MaterialTheme.typography.headlineSmall.copy(
                    color = primaryTextColor(),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                ),
                singleLine = true,
                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                decorationBox = { innerTextField -> innerTextField() },
            )
        }

    2 -> Row(
            modifier = Modifier.padding(horizontal = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = CurrencyFormat.symbol,
                color = secondaryTextColor(),
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
            )
            BasicTextField(
                value = selectedTag!!,
                onValueChange = onTagClick,
                modifier = Modifier.padding(start = 8.dp).fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                textStyle = MaterialTheme.typography.headlineSmall.copy(
                    color = primaryTextColor(),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                ),
                singleLine = true,
                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                decorationBox = { innerTextField -> innerTextField() },
            )
        }

    // Kind 3 is a text field without a prefix. It shows a Next action key, and keyboardActions are
    // left at their default.
    3 -> Box(
            modifier = Modifier.padding(horizontal = 14.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            BasicTextField(
                value = selectedTag!!,
                onValueChange = onTagClick,
                textStyle = MaterialTheme.typography.titleMedium.copy(
                    color = primaryTextColor(),
                    fontWeight = FontWeight.SemiBold,
                ),
                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                decorationBox = { innerTextField -> innerTextField() },
            )
        }

    // Kind 4 leaves the keyboard options at their defaults, so the field gets the standard text
    // keyboard and action key.
    4 -> Box(
            modifier = Modifier.padding(horizontal = 14.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            BasicTextField(
                value = selectedTag!!,
                onValueChange = onTagClick,
                textStyle = MaterialTheme.typography.bodyLarge.copy(color = primaryTextColor()),
                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                decorationBox = { innerTextField -> innerTextField() },
            )
        }

    // Kind 5 puts an 18 dp icon from a drawable resource before the field. The field's weight(1f)
    // gives it all the width left after the icon and the 8 dp gap.
    5 -> Row(
            modifier = Modifier.padding(horizontal = 11.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(2131230894),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = primaryTextColor(),
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The search key is shown, but no keyboardActions are given here, so the query reaches
            // the caller only through onTagClick on each edit.
            BasicTextField(
                value = selectedTag!!,
                onValueChange = onTagClick,
                modifier = Modifier.weight(1f),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                textStyle = MaterialTheme.typography.bodyMedium.copy(
                    color = primaryTextColor(),
                    fontSize = 12.5.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 17.sp,
                ),
                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                singleLine = true,
                decorationBox = { innerTextField -> innerTextField() },
            )
        }

    else -> Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = "Popular tag colors",
                color = primaryTextColor(),
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
            )
            Spacer(modifier = Modifier.height(3.dp))
            // Any non-null selectedTag shows the second line, even one that matches none of the
            // swatches.
            Text(
                text =
                    if (selectedTag == null) {
                        "Tap a color to filter your tags."
                    } else {
                        "Showing one color — tap again to clear."
                    },
                color = secondaryTextColor(),
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(modifier = Modifier.height(14.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Each tile gets weight 1, so with four colors and three 10 dp gaps every tile
                // takes a quarter of the remaining width.
                for (swatch in popularTagColors) {
                    // Colors that fail to parse fall back to dark gray.
                    val color = runCatching { ComposeColor(Color.parseColor(swatch)) }.getOrDefault(ComposeColor.DarkGray)
                    // String?.equals returns false for a null receiver and a non-null swatch, so
                    // no tile is outlined without a selection. ignoreCase lets a stored value that
                    // differs only in letter case still match.
                    val isSelected = selectedTag.equals(swatch, ignoreCase = true)
                    // Clip comes before background and clickable, so both the fill and the press
                    // ripple follow the 13 dp rounded corners. A tap always passes the swatch
                    // string, even for the selected tile, so any clearing is left to the caller.
                    Box(
                        modifier =
                            Modifier
                                .weight(1f)
                                .height(46.dp)
                                .clip(RoundedCornerShape(13.dp))
                                .background(color)
                                .then(
                                    if (isSelected) {
                                        // The border uses the same 13 dp shape as the clip and is
                                        // drawn over the fill.
                                        Modifier.border(3.dp, primaryTextColor(), RoundedCornerShape(13.dp))
                                    } else {
                                        // The bare Modifier adds nothing, so unselected tiles get
                                        // no outline.
                                        Modifier
                                    },
                                )
                                .clickable(onClick = remember(onTagClick, swatch) { { onTagClick(swatch) } }),
                    )
                }
            }
        }
    }
  }
}

/*
 * Turns an integer variant into one of several fixed text layouts and returns it as a composable
 * lambda, so the result can be passed around and invoked later inside a composition. The when runs
 * each time the lambda is composed, not when labelContent is called, so theme colours from the
 * app.theme helpers follow the theme current at that moment. Variant 10 and every unmatched value
 * render the same plain secondary-coloured text.
 */
package app.expense.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.accentColor
import app.theme.primaryTextColor
import app.theme.secondaryTextColor
import app.theme.tertiaryTextColor
import app.ui.common.getCloseIcon

/**
 * Builds the composable content that shows [text]; [variant] picks which
 * layout and text style is used.
 */
fun labelContent(text: String, variant: Int): @Composable () -> Unit = {
    when (variant) {
        // This is the only branch that passes text through formatLabel; the other branches show
        // text as given.
        0 -> {
            // Dropdown field: leading icon, label and a trailing arrow.
            Row(
                Modifier.padding(horizontal = 9.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null content description leaves this decorative icon unannounced by
                // accessibility services, as with the trailing arrow.
                Icon(
                    painterResource(2131230908),
                    null,
                    Modifier.size(16.dp),
                    tint = primaryTextColor(),
                )
                Spacer(Modifier.width(6.dp))
                // weight(1f) comes from the Row scope: the label takes all width left after both
                // icons and the 6dp spacer, which pushes the arrow to the row's end.
                Text(
                    formatLabel(text),
                    Modifier.weight(1f),
                    color = primaryTextColor(),
                    style = MaterialTheme.typography.labelMedium,
                )
                Icon(
                    Icons.Rounded.KeyboardArrowDown,
                    null,
                    Modifier.size(16.dp),
                    tint = secondaryTextColor(),
                )
            }
        }

        // fillMaxWidth makes the padded text span the whole container width instead of wrapping
        // its content.
        1 -> {
            Text(
                text,
                Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 9.dp),
                color = secondaryTextColor(),
                style = MaterialTheme.typography.bodySmall,
            )
        }

        // With no colour or style arguments, this text takes its colour and style from the
        // surrounding composition's defaults.
        2 -> {
            Text(text)
        }

        3 -> {
            Text(
                text,
                Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                color = secondaryTextColor(),
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        // The size is set through fontSize directly rather than through a typography style, so
        // other style values stay at their defaults.
        4 -> {
            Text(
                text,
                color = tertiaryTextColor(),
                fontSize = 14.sp,
            )
        }

        5 -> {
            Text(
                text,
                color = secondaryTextColor(),
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        6 -> {
            Text(
                text,
                color = accentColor(),
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        // Horizontal padding is uneven, 8dp at the start and 6dp at the end, and spacedBy puts a
        // 4dp gap between the text and the close icon.
        7 -> {
            // Active filter chip with a remove icon.
            Row(
                Modifier.padding(start = 8.dp, top = 4.dp, end = 6.dp, bottom = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text,
                    color = primaryTextColor(),
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall.copy(
                        fontSize = 9.5.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 12.sp,
                    ),
                )
                // This icon's description includes the label, so text "Food" is announced as
                // "Remove Food filter".
                Icon(
                    getCloseIcon(),
                    "Remove " + text + " filter",
                    Modifier.size(13.dp),
                    tint = secondaryTextColor(),
                )
            }
        }

        // One line with ellipsis: text too wide for the space ends with "…" rather than wrapping.
        8 -> {
            Text(
                text,
                Modifier.padding(horizontal = 11.dp, vertical = 6.dp),
                color = primaryTextColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall.copy(
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 14.sp,
                ),
            )
        }

        // A fixed heading sits above the text, 4dp apart, inside 12dp by 10dp padding.
        9 -> {
            Column(
                Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    "Heard so far",
                    color = secondaryTextColor(),
                    style = MaterialTheme.typography.labelMedium,
                )
                // Capped at two lines, so a longer text is cut with an ellipsis at the end of the
                // second line.
                Text(
                    text,
                    color = primaryTextColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }

        // Appends one space after the text, so "Rent" renders as "Rent ".
        10 -> {
            Text(
                "$text ",
                color = secondaryTextColor(),
            )
        }

        else -> {
            // Any variant not matched above, such as -1 or 11, falls back to the same
            // trailing-space text as variant 10.
            Text(
                "$text ",
                color = secondaryTextColor(),
            )
        }
    }
}

/*
 * Draws the rows of the Ask settings group: each row shows its kind's title and a trailing arrow,
 * and a tap hands the kind back to the caller. The Composable form takes optional collapsed and
 * highlighted flags. The Composer-taking form reads a defaults bit mask to decide which flags fall
 * back to their defaults, then runs the Composable form inside the passed composer through
 * composeIn.
 */
package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.accentColor
import app.theme.primaryTextColor
import app.theme.secondaryTextColor

/** The rows of the Ask settings group (AskContentLambda case 2). */
enum class SettingsGroupKind(val title: String) {
    API_KEY("API key"),
    LANGUAGE("Language"),
}

/** One group row: its title and an arrow, pointing down while the row is open ([collapsed] false); a tap hands [kind] on. */
@Composable
fun SettingsRow(kind: SettingsGroupKind, onClick: (SettingsGroupKind) -> Unit, collapsed: Boolean = true, highlighted: Boolean = false) {
    // clickable sits before padding, so the padded area around the text also takes the tap.
    Row(
        Modifier.fillMaxWidth().clickable { onClick(kind) }.padding(horizontal = 16.dp, vertical = 13.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the title all the width the arrow leaves, which keeps the arrow at the
        // end. A highlighted row uses the accent colour.
        Text(
            kind.title,
            Modifier.weight(1f),
            style = MaterialTheme.typography.titleSmall,
            color = if (highlighted) accentColor() else primaryTextColor(),
        )
        Icon(
            if (collapsed) Icons.AutoMirrored.Rounded.KeyboardArrowRight else Icons.Rounded.KeyboardArrowDown,
            contentDescription = null,
            tint = secondaryTextColor(),
        )
    }
}

/** The compiled form AskContentLambda calls: bit 2 of [defaults] leaves [collapsed], bit 3 [highlighted] at its default. */
@JvmName("SettingsRowCompiled")
fun SettingsRow(kind: SettingsGroupKind, onClick: (SettingsGroupKind) -> Unit, collapsed: Boolean, highlighted: Boolean, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int) =
    composeIn(composer) {
        // Example: defaults = 12 (4 + 8) ignores both passed flags and draws a collapsed,
        // unhighlighted row. defaults = 4 keeps the passed highlighted but forces collapsed to
        // true.
        SettingsRow(kind, onClick, if (defaults and 4 != 0) true else collapsed, if (defaults and 8 != 0) false else highlighted)
    }

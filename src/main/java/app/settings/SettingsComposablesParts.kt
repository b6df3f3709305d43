/*
 * Holds the shared helpers behind the settings members. composeIn runs a composable lambda in a
 * given composer by calling it with that composer and zero changed flags. SelectionDot and
 * SectionCard are the dot and the titled card that those members draw.
 */
package app.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.dividerColor
import app.theme.secondaryTextColor

/** Runs [content] in the composition of [composer] (the facade members' callers hold only the composer). */
@Suppress("UNCHECKED_CAST")
internal fun composeIn(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** A radio dot, filled while [selected]. */
@Composable
internal fun SelectionDot(selected: Boolean) {
    // An 18 dp circle with a 2 dp ring and 4 dp padding leaves 10 dp inside, exactly the inner
    // dot's size, so the dot fills that space and sits centred.
    Box(
        Modifier
            .size(18.dp)
            .border(2.dp, if (selected) AppTheme.colors.primary else dividerColor(), CircleShape)
            .padding(4.dp),
    ) {
        // When unselected, only the ring remains, drawn in the divider colour.
        if (selected) Box(Modifier.size(10.dp).background(AppTheme.colors.primary, CircleShape))
    }
}

/** A titled settings card: the title above a bordered card holding [content]. */
@Composable
internal fun SectionCard(title: String, content: @Composable ColumnScope.() -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // The title is upper-cased at draw time, so callers may pass any case.
        Text(
            title.uppercase(),
            modifier = Modifier.padding(start = 4.dp),
            style = MaterialTheme.typography.labelSmall,
            fontWeight = FontWeight.Bold,
            color = secondaryTextColor(),
        )
        // Rows go into a plain Column inside the card, so any spacing between them comes from the
        // rows themselves.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = AppTheme.cardBackground,
            border = BorderStroke(1.dp, AppTheme.cardBorder),
        ) { Column { content() } }
    }
}

/*
 * Extension functions that let callers with an explicit composer draw a section text button and a
 * tag card. The receivers are not read; they only place the calls under UiComponents and TagUi.
 * Both go through composeWith, which runs the content in the given composer with 0 as the changed
 * value, ignoring the caller's flags.
 */
package app.expense.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.tags.ui.TagUi
import app.theme.AppTheme
import app.theme.textPrimary
import app.ui.components.UiComponents
import app.zendavel.Money
import com.galvivik.app.domain.model.Tag

/* The members ContentLambda calls on UiComponents and TagUi, in its (arguments, composer, changed) form. */

/** A text button for a section action ([label]); a tap runs [onClick]. */
fun UiComponents.sectionButton(label: String, onClick: () -> Any?, composer: Composer, changed: Int) = composeWith(composer) {
    // The result of onClick is discarded; only its side effect matters.
    TextButton(onClick = { onClick() }) { Text(label) }
}

/** A tag as a card: its colour, name and total; a tap runs [onClick]. */
fun TagUi.tagCard(tag: Tag, onClick: () -> Any?, composer: Composer, changed: Int) = composeWith(composer) {
    Surface(
        onClick = { onClick() },
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        color = AppTheme.cardBackground,
        border = BorderStroke(1.dp, AppTheme.cardBorder),
    ) {
        Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // parseColor accepts forms such as "#RRGGBB"; any failure to parse falls back to the
            // theme's primary colour instead of throwing.
            val color = runCatching { Color(android.graphics.Color.parseColor(tag.color)) }.getOrDefault(MaterialTheme.colorScheme.primary)
            Box(Modifier.size(12.dp).background(color, CircleShape))
            // The name takes up the spare width, which keeps the currency-formatted expense total
            // at the right edge.
            Text(tag.name, Modifier.weight(1f), color = textPrimary(), style = MaterialTheme.typography.titleSmall)
            Text(Money.formatCurrency(tag.expenseTotal), color = textPrimary(), fontWeight = FontWeight.Bold)
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun composeWith(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 0)

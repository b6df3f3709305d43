/*
 * Supplies the building blocks of an expense's details card: labelled values, the share icon, and
 * the Edit and Delete button contents. Each takes a compact flag that shrinks fonts, padding and
 * icon sizes, so one card should pass the same flag to all of them.
 */
package app.expense.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.accentColor
import app.theme.textPrimaryColor
import app.theme.textSecondaryColor

// The parts of the expense details card (ExpenseScreenLambda kind 0).

/** One labelled value of the card: the label small above the value, the value in [valueColor]. */
@Composable
fun DetailItem(label: String, value: String, modifier: Modifier = Modifier, valueColor: Color = textPrimaryColor(), compact: Boolean = false) {
    Column(modifier) {
        // Compact lowers the label from 12 sp to 9.5 sp and the value from 14 sp to 11.5 sp. copy
        // keeps the rest of each typography style.
        Text(label, color = textSecondaryColor(), style = MaterialTheme.typography.bodySmall.copy(fontSize = if (compact) 9.5.sp else 12.sp))
        // maxLines 1 keeps a long value, such as a note, from growing the card's height.
        Text(
            value,
            color = valueColor,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium.copy(fontSize = if (compact) 11.5.sp else 14.sp, fontWeight = FontWeight.Medium),
        )
    }
}

/** The share button's icon. */
@Composable
fun ShareButtonLabel(compact: Boolean) {
    // Padding is applied before size. Compact gives 6 dp around a 15 dp glyph, 27 dp in all;
    // otherwise 8 dp around 18 dp, 34 dp in all.
    Icon(
        Icons.Rounded.Share,
        contentDescription = "Share",
        modifier = Modifier.padding(if (compact) 6.dp else 8.dp).size(if (compact) 15.dp else 18.dp),
        tint = accentColor(),
    )
}

/** The Edit button's icon and label (the first commit's OutlinedActionButtonContent, variant 0). */
@Composable
fun EditButtonLabel(compact: Boolean) {
    // Runs variant 0 of OutlinedActionButtonContent with a null first argument, this composer and
    // changed 0. DeleteButtonLabel differs only in passing variant 1.
    OutlinedActionButtonContent(0, compact).invoke(null, currentComposer, 0)
}

/** The Delete button's icon and label (OutlinedActionButtonContent, variant 1). */
@Composable
fun DeleteButtonLabel(compact: Boolean) {
    OutlinedActionButtonContent(1, compact).invoke(null, currentComposer, 0)
}

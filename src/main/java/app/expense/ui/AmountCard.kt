/*
 * Builds a stateless card for entering an amount. The typed text comes in through text, and every
 * edit goes back out through onClick, so the caller owns the value and must pass the new string
 * back for the field to change. The selector's label and callback go straight to SelectorField,
 * and taps on the colored button reach onButtonClick. compact only shrinks the vertical padding
 * and the height of the input row.
 */
package app.expense.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.zendavel.Money
import app.theme.cardBackgroundColor
import app.theme.outlineColor
import app.theme.primaryTextColor
import app.theme.secondaryTextColor
import app.ui.components.SelectorField

/**
Renders the amount card.
The top row shows an "Amount" label next to a bordered badge.
Below it a single-line numeric input is prefixed with the currency symbol,
followed by a divider and a row holding a selector and a bordered button.
*/
@Composable
fun AmountCard(compact: Boolean, textStyle: TextStyle, text: String, onClick: (String) -> Unit, label: String, content: (String) -> Unit, onButtonClick: () -> Unit, backgroundColor: Long) {
    // Column holding all rows of the card.
    androidx.compose.foundation.layout.Column(
        modifier = androidx.compose.ui.Modifier.padding(horizontal = 11.dp, vertical = if (compact) 8.dp else 10.dp),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Start
    ) {
        // The label's weight(1f) takes all the free width, which pushes the badge Surface to the
        // right end of the row.
        Row(verticalAlignment = Alignment.CenterVertically) {
            androidx.compose.material3.Text(
                text = "Amount",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.labelMedium,
                color = secondaryTextColor()
            )
            androidx.compose.material3.Surface(
                color = cardBackgroundColor(),
                shape = androidx.compose.foundation.shape.RoundedCornerShape(9.dp),
                border = BorderStroke(1.dp, outlineColor())
            ) {
            }
        }
        // Amount input row
        Row(
            modifier = Modifier.height(if (compact) 39.dp else 44.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // It shares textStyle with the field, so the symbol and the digits render at the same
            // size and line up; the trailing space separates them.
            androidx.compose.material3.Text(
                text = Money.CURRENCY_SYMBOL + " ",
                color = primaryTextColor(),
                style = textStyle
            )
            // The field is controlled: it shows only text, so an edit that the caller does not
            // write back is dropped. KeyboardType.Number only asks for a numeric keyboard and does
            // not filter what reaches onClick, and the bare decorationBox adds no placeholder.
            BasicTextField(
                value = text,
                onValueChange = onClick,
                modifier = Modifier.weight(1f),
                textStyle = textStyle.copy(color = primaryTextColor()),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                decorationBox = { innerTextField ->
                    innerTextField()
                }
            )
        }
        HorizontalDivider(color = outlineColor())
        Spacer(modifier = Modifier.height(6.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Weights 0.95 and 1.25 split the width left after the 7dp gap, so the selector gets
            // about 43% and the button about 57%.
            SelectorField(label, content, Modifier.weight(0.95f))
            androidx.compose.material3.Surface(
                onClick = onButtonClick,
                modifier = Modifier.weight(1.25f)
                    .height(36.dp),
                shape = androidx.compose.foundation.shape.RoundedCornerShape(10.dp),
                color = cardBackgroundColor(),
                border = BorderStroke(1.dp, outlineColor())
            ) {
                // Color(Long) reads backgroundColor as packed ARGB, so 0xFF00FF00 fills the button
                // with opaque green, while a zero alpha byte leaves it transparent.
                androidx.compose.foundation.layout.Box(
                    modifier = Modifier.fillMaxSize().background(Color(backgroundColor))
                )
            }
        }
    }
}

/*
 * Shows a compact one-line label followed by an amount, both in the given colour, with the title
 * at 9sp and the amount in bold small-label style after a 4dp gap.
 */
package app.expense.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.zendavel.Money
import kotlin.math.abs

@Composable
fun AmountSummaryContent(
    title: String,
    color: Color,
    amount: Double,
    currency: String
) {
    Row(
        modifier = Modifier.padding(horizontal = 9.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = color,
            fontSize = 9.sp
        )
        Spacer(modifier = Modifier.width(4.dp))
        // abs drops the sign, so -40.0 and 40.0 look the same here and only the title or colour
        // can tell them apart. The currency is appended straight after the formatted number, with
        // no space added in this code.
        Text(
            text = Money.formatAmount(abs(amount)) + currency,
            color = color,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Bold)
        )
    }
}

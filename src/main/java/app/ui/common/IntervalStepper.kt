package app.ui.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Remove
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.fund.ui.FundPeriod
import app.theme.textPrimary

/** How many [period]s: minus and plus around the count, never below one. */
@Composable
fun IntervalStepper(value: Int, period: FundPeriod, onValueChange: (Int) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        FilledTonalIconButton(onClick = { onValueChange(value - 1) }, enabled = value > 1) { Icon(Icons.Rounded.Remove, "Fewer") }
        Text(
            formatRestart(period, value),
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center,
            color = textPrimary(),
            style = MaterialTheme.typography.titleMedium,
        )
        FilledTonalIconButton(onClick = { onValueChange(value + 1) }) { Icon(Icons.Rounded.Add, "More") }
    }
}

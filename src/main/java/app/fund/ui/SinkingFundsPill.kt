/*
 * Shows the funds' pace as one text label built from the overview's onTrackDelta. Reading the
 * state's value makes it recompose whenever the overview is replaced.
 */
package app.fund.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.accent
import app.zendavel.Money
import com.galvivik.app.domain.model.FundOverview
import kotlin.math.abs

/** The funds' pace in one pill: ahead of or behind what an even schedule expects by now. */
@Composable
fun SinkingFundsPill(overviewState: MutableState<FundOverview>) {
    val delta = overviewState.value.onTrackDelta
    Text(
        when {
            // Anything under half a unit either way counts as on track. A delta of 0.4 or -0.3
            // shows "On track", 12.0 shows it ahead, and -12.0 shows it behind with the sign
            // dropped by abs.
            abs(delta) < 0.5 -> "On track"
            delta > 0 -> "${Money.format(delta)} ahead of plan"
            else -> "${Money.format(abs(delta))} behind plan"
        },
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
        color = accent,
        style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.SemiBold),
    )
}

/*
 * Shows the future-funds card. Progress is earmarked over target, clamped to 0..1, and zero when
 * there is no positive target. Example: 300 earmarked of 1200 gives 0.25, and 1500 of 1200 gives
 * 1.
 */
package app.expense.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.fund.ui.SinkingFundsCardContent
import app.fund.ui.fundColors
import app.fund.ui.parseHexColor
import app.theme.ThemeColors
import com.galvivik.app.domain.model.FundOverview

/**
 * The way from savings to future funds: with no fund yet it explains them, else it shows what is
 * earmarked against the funds' targets. A tap opens the funds.
 */
@Composable
fun FutureFundsCard(onClick: () -> Unit, overview: FundOverview = FundOverview()) {
    // The state is remembered once and then overwritten with each new overview, so content that
    // reads it sees the latest figures without a new state object.
    val overviewState = remember { mutableStateOf(overview) }
    overviewState.value = overview
    val progress = if (overview.totalTarget > 0.0) (overview.totalEarmarked / overview.totalTarget).toFloat().coerceIn(0f, 1f) else 0f
    Surface(onClick = onClick, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), color = ThemeColors.surface()) {
        SinkingFundsCardContent(
            overview.fundCount == 0, parseHexColor(fundColors[0]), overview.activeCount > 0, parseHexColor(fundColors[3]),
            progress, overviewState,
        )
    }
}

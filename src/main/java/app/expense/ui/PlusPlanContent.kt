/*
 * Builds the Plus plan pieces as three independent composables. PlusPlanContent shows a fixed
 * heading and three feature rows, each taking its accent from AppColors. PlusPlanField is a bare
 * single-line text field whose text lives in a MutableState the caller owns. PlusPlanStatus shows
 * a trend icon and a label picked by the sign of the remaining budget in HomeUiState.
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
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.HomeUiState
import app.theme.AppColors
import app.theme.textPrimary
import app.ui.FeatureRow
import app.ui.ListComposables
import app.ui.PercentFormatter
import app.ui.StatusIcons

@Composable
fun PlusPlanContent(
    color: Color,
    colors: AppColors
) {
    Column(
        modifier = Modifier.padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(11.dp)
    ) {
        // The heading uses the passed colour, while each feature row below uses its own accent
        // from colors, so the two can differ.
        Text(
            text = "WITH RAAS PLUS",
            color = color,
            style = MaterialTheme.typography.labelSmall.copy(
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.8.sp
            )
        )
        FeatureRow(
            PercentFormatter.voiceIcon(),
            "Unlimited voice & smart-fill",
            colors.voiceAccent
        )
        FeatureRow(
            ListComposables.insightsIcon(),
            "Deeper AI insights",
            colors.insightAccent
        )
        FeatureRow(
            ListComposables.priorityIcon(),
            "Priority, higher-quality AI",
            colors.aiAccent
        )
    }
}

@Composable
fun PlusPlanField(
    color: Color,
    state: MutableState<String>
) {
    // Reading state.value here subscribes this composable to the state, so it recomposes when the
    // caller or onValueChange writes a new string.
    val value = state.value
    // Each keystroke writes straight back into the caller's state; the field keeps no copy. Any
    // filtering or limit on input would have to happen in onValueChange.
    BasicTextField(
        value = value,
        onValueChange = { state.value = it },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 13.dp, vertical = 12.dp),
        textStyle = MaterialTheme.typography.bodyMedium.copy(
            color = textPrimary(),
            fontWeight = FontWeight.SemiBold
        ),
        singleLine = true,
        cursorBrush = SolidColor(color),
        decorationBox = { innerTextField -> innerTextField() }
    )
}

@Composable
fun PlusPlanStatus(
    color: Color,
    state: HomeUiState
) {
    Row(
        modifier = Modifier.padding(horizontal = 9.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and the colour stay the same in both cases; only the label changes with the
        // budget.
        Icon(
            imageVector = StatusIcons.trendIcon(),
            contentDescription = null,
            tint = color,
            modifier = Modifier.size(16.dp)
        )
        Spacer(Modifier.width(5.dp))
        // Zero counts as on track: budgetRemaining 0.0 or 12.5 gives "On track", -0.01 gives "Over
        // target". A NaN value fails the >= test and also shows "Over target".
        Text(
            text = if (state.budgetRemaining >= 0.0) "On track" else "Over target",
            color = color,
            style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.SemiBold)
        )
    }
}

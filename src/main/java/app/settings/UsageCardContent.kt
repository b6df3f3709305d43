/*
 * Shows today's AI request usage as a header row, then an optional progress bar with a status
 * line, then upgrade actions. UsageCard turns SettingsUiState into display values: a clamped
 * percentage, a limit-reached flag and plan flags. It hands them to UsageCardContent, which draws
 * them into the caller's ColumnScope. When usage is null, the header reads "Usage unavailable" and
 * the bar and status line are left out. The upgrade button and "Learn more" both call the same
 * onUpgrade callback.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.common.LabeledActionButton
import app.theme.dividerColor
import app.theme.mutedTextColor
import app.theme.primaryTextColor
import app.theme.warningColor
import com.galvivik.app.R
import com.galvivik.app.data.remote.dto.UsageDto

/**
 * Receives values already worked out by UsageCard and only lays them out. percentUsed is expected
 * in 0..100 for the progress bar.
 */
private class UsageCardContent(
    private val usage: UsageDto?,
    private val percentUsed: Int,
    private val accentColor: androidx.compose.ui.graphics.Color,
    private val limitReached: Boolean,
    private val isPlus: Boolean,
    private val onUpgradeClick: () -> Unit,
    private val showUpgradeSwitch: Boolean,
    private val onUpgradeToggle: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: androidx.compose.foundation.layout.ColumnScope) {
        with(scope) {
            Row(
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(accentColor.copy(alpha = 0.16f), RoundedCornerShape(12.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painterResource(R.drawable.ic_brain),
                        contentDescription = null,
                        modifier = Modifier.size(21.dp),
                        tint = accentColor,
                    )
                }
                Spacer(Modifier.width(10.dp))
                // The weight lets the text column take all width left over after the icon box,
                // pushing whatever follows to the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        "TODAY'S AI USAGE",
                        color = accentColor,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    Text(
                        if (usage == null) {
                            "Usage unavailable"
                        } else {
                            "${usage.dailyRequests} of ${usage.dailyLimit} requests"
                        },
                        color = primaryTextColor(),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
                CheckIconSpacer(isPlus)
            }
            if (usage != null) {
                // Progress is percentUsed divided by 100, so 35 becomes 0.35. Butt caps, no gap
                // and an empty stop indicator draw a plain filled bar inside the rounded clip.
                LinearProgressIndicator(
                    progress = { percentUsed / 100f },
                    modifier = Modifier.fillMaxWidth().height(8.dp).clip(RoundedCornerShape(4.dp)),
                    color = accentColor,
                    trackColor = dividerColor(),
                    strokeCap = StrokeCap.Butt,
                    gapSize = 0.dp,
                    drawStopIndicator = {},
                )
                // Once the limit is reached, the percentage and remaining count are replaced by a
                // reset message in the warning color.
                Text(
                    if (limitReached) {
                        "You've used today's AI allowance. It resets tomorrow."
                    } else {
                        "$percentUsed% used · ${usage.remaining} left today"
                    },
                    color = if (limitReached) warningColor() else mutedTextColor(),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // Shown only to non-Plus users. The label turns into an upsell once today's allowance
            // is used up.
            if (!isPlus) {
                LabeledActionButton(
                    if (limitReached) "Upgrade for more AI" else "Upgrade to RAAS Plus",
                    onUpgradeClick,
                )
            }
            // UsageCard passes state.isPlus here, so "Learn more" appears exactly when the upgrade
            // button above does not.
            if (showUpgradeSwitch) {
                TextButton(
                    onClick = onUpgradeToggle,
                    modifier = Modifier.align(Alignment.End),
                ) {
                    Text("Learn more")
                }
            }
        }
    }
}

/** Today's AI usage from the settings state; upgrading opens the upgrade page. */
@Composable
internal fun ColumnScope.UsageCard(state: SettingsUiState, onUpgrade: () -> Unit) {
    val usage = state.usage
    // With a positive limit, the percentage is worked out locally with integer division and
    // clamped. 7 of 20 gives 35, 1 of 3 gives 33, and 30 of 20 gives 150, clamped to 100. With a
    // limit of zero or less, the server's percentUsed is used unclamped. A null usage gives 0.
    val percentUsed = usage?.let {
        if (it.dailyLimit > 0) (it.dailyRequests * 100 / it.dailyLimit).coerceIn(0, 100) else it.percentUsed
    } ?: 0
    // limitReached is true only when usage exists and remaining is zero or negative. So a missing
    // usage never shows the limit message or the warning color.
    UsageCardContent(
        usage = usage,
        percentUsed = percentUsed,
        accentColor = MaterialTheme.colorScheme.primary,
        limitReached = usage != null && usage.remaining <= 0,
        isPlus = state.isPlus,
        onUpgradeClick = onUpgrade,
        showUpgradeSwitch = state.isPlus,
        onUpgradeToggle = onUpgrade,
    )(this)
}

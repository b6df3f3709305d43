/*
 * Fills LimitCopy with fixed texts and puts the AiLimitInfo's used and dailyLimit counts into the
 * subtitle, so 3 and 5 read "You've used 3 of 5 AI requests today." The copy goes into a PlanCard
 * with the theme's accent colour and colours. Closing the dialog and the card's second action both
 * call onDismiss.
 */
package app.ailimit

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.expense.ui.LimitCopy
import app.expense.ui.PlanCard
import app.theme.accentColor
import app.theme.appColors
import app.zendavel.AiLimitInfo

/**
 * Shown when the backend answered that today's AI quota of a feature is used up: the free-plan
 * card (PlanCard) with the counts, its upgrade action and, as its second action, dismiss.
 */
@Composable
fun AiLimitDialog(
    limitState: AiLimitInfo,
    onUpgradeClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    val copy = LimitCopy(
        title = "Daily AI limit reached",
        subtitle = "You've used ${limitState.used} of ${limitState.dailyLimit} AI requests today.",
        helper = "RAAS Plus has no daily AI limit.",
        secondaryLabel = "Not now",
    )
    Dialog(onDismissRequest = onDismiss) {
        // The card sits in a vertically scrolling box, so a card taller than the dialog can still
        // be scrolled into view.
        Box(Modifier.verticalScroll(rememberScrollState()).padding(vertical = 8.dp)) {
            PlanCard(copy, onUpgradeClick, onDismiss, accentColor(), appColors(), limitState)
        }
    }
}

package app.fund.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** In the fund editor: the plan line, the first commit's SetAsideTextContent (the monthly amount the plan needs, the target). */
@Composable
fun FundPlanSummary(balance: Double, targetAmount: Double) {
    SetAsideTextContent(balance, targetAmount).invoke(currentComposer, 0)
}

package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.fund.ui.FundPeriod
import app.fund.ui.TabRowLambda

/** How many [period]s: minus and plus around the count, from one to the period's maxIndex (the first commit's TabRowLambda). */
@Composable
fun IntervalStepper(value: Int, period: FundPeriod, onValueChange: (Int) -> Unit) {
    TabRowLambda(value, onValueChange, period).invoke(currentComposer, 0)
}

/*
 * Lets the user move a lump sum into their funds, either split across all of them or added to one
 * chosen fund. A null selectedFundIdState means split mode, and tapping a fund's row stores that
 * fund's id. In split mode with a positive lumpSum, a preview from FundCalculator.splitLumpSum
 * over splitFunds is shown. The button sends lumpSum to onSplitAll or onAddToFund depending on the
 * selection at the moment of the click. The amount text lives in amountState, but the preview and
 * the button both use the lumpSum parameter that the caller derives from it.
 */
package app.fund.ui

import app.format.formatCurrency
import app.theme.cardColor
import app.theme.textPrimary
import app.theme.textSecondary
import app.ui.button.showPrimaryButton
import app.ui.common.HeaderTitle
import app.ui.common.InputField
import app.ui.common.PointerInputBox
import app.ui.common.transcriptLine
import com.galvivik.app.domain.model.Fund
import com.galvivik.app.domain.model.FundCalculator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme

@Composable
fun SplitMoneyContent(
    focusManager: FocusManager,
    funds: List<Fund>,
    lumpSum: Double,
    splitFunds: List<Fund>,
    onSplitAll: (Double, String?) -> Unit,
    onAddToFund: (String, Double, String?) -> Unit,
    amountState: MutableState<String>,
    selectedFundIdState: MutableState<String?>
) {
    // Reading through the delegate makes this composable recompose whenever the selection changes.
    val selectedFundId by selectedFundIdState
    // The split row shows as selected exactly when no single fund is selected.
    val isSplitEnabled = selectedFundId == null
    
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .pointerInput(Unit) { fundsCollectEffect(focusManager) }
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
    ) {
        Text("Set aside money", color = textPrimary(), style = MaterialTheme.typography.headlineSmall)
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            "Move money into your funds. Split it across everything automatically, or top up one fund.",
            color = textSecondary(),
            style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp, lineHeight = 16.sp)
        )
        Spacer(modifier = Modifier.height(14.dp))
        
        InputField(amountState.value, { amountState.value = it })
        
        Spacer(modifier = Modifier.height(14.dp))
        HeaderTitle("Where to?")
        // Tapping the split row clears any fund selection, which turns split mode back on.
        PointerInputBox(
            "Split across all funds",
            "Shared out by each fund's monthly amount",
            isSplitEnabled,
            MaterialTheme.colorScheme.primary,
            { selectedFundIdState.value = null }
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Each fund gets its own row, marked selected when its id matches the stored id, with its
        // balance followed by "of" and its target amount as the subtitle.
        funds.forEach { fund ->
            PointerInputBox(
                fund.name,
                fund.balance.formatCurrency() + " of " + fund.targetAmount.formatCurrency(),
                selectedFundIdState.value == fund.id,
                parseHexColor(fund.color),
                { selectedFundIdState.value = fund.id }
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        
        // The preview needs both split mode and a positive amount, so zero or a negative amount
        // shows nothing.
        if (selectedFundId == null && lumpSum > 0.0) {
            val splitResult = FundCalculator.splitLumpSum(splitFunds, lumpSum)
            // An empty allocation list hides the preview card entirely instead of showing an empty
            // card.
            if (splitResult.allocations.isNotEmpty()) {
                Spacer(modifier = Modifier.height(4.dp))
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12),
                    color = cardColor()
                ) {
                    transcriptLine(splitResult, splitFunds)
                }
                Spacer(modifier = Modifier.height(14.dp))
            }
        }
        
        // With lumpSum 50.0 the label is "Set aside" plus the formatted amount; with 0.0 the
        // trailing space is trimmed, which leaves "Set aside". The enabled check looks at funds
        // rather than splitFunds, and the third callback argument is always null.
        showPrimaryButton(
            "Set aside ${if (lumpSum > 0.0) lumpSum.formatCurrency() else ""}".trim(),
            onClick = {
                val fundId = selectedFundIdState.value
                if (fundId == null) onSplitAll(lumpSum, null) else onAddToFund(fundId, lumpSum, null)
            },
            enabled = lumpSum > 0.0 && funds.isNotEmpty()
        )
    }
}

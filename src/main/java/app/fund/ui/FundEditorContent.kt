/*
 * Builds the form for creating or editing a savings fund, where a null fund means a new one and
 * decides the title and button labels. Every field reads and writes a MutableState owned by the
 * caller, so the caller holds all edits and sees them on the next recomposition. Other values,
 * such as balance, targetAmount, fundName, fundColor, frequency and canSave, come in already
 * worked out and are only shown or passed through. The save button gathers the current state
 * values and those parameters into one onSave call, and a tap anywhere on the form clears keyboard
 * focus.
 */
package app.fund.ui

import app.theme.textMuted
import app.theme.textPrimary
import app.ui.button.showPrimaryButton
import app.ui.common.AppearanceButton
import app.ui.common.HeaderTitle
import app.ui.common.InputField
import app.ui.common.IntervalStepper
import app.ui.common.NameInputField
import app.ui.common.SegmentedSelector
import app.ui.common.formatRestart
import com.galvivik.app.domain.model.Fund
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color

@Composable
fun FundEditorContent(
    focusManager: FocusManager,
    fund: Fund?,
    fundName: String,
    fundColor: Color,
    balance: Double,
    onSave: (String, Double, String, Long, Boolean, FundPeriod, Int) -> Unit,
    targetAmount: Double,
    frequency: Long,
    canSave: Boolean,
    nameState: MutableState<String>,
    pickerOpenState: MutableState<Boolean>,
    targetAmountState: MutableState<String>,
    periodState: MutableState<FundPeriod>,
    intervalState: MutableState<Int>,
    repeatState: MutableState<Boolean>
) {
    // The Unit key keeps one tap detector for the life of this Box, so it is not restarted on
    // recomposition and keeps using the focusManager it first received.
    Box(modifier = Modifier.fillMaxWidth().pointerInput(Unit) { fundsCollectEffect(focusManager) }) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
        ) {
            Text(
                if (fund != null) "Edit fund" else "New future fund",
                color = textPrimary(),
                style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.SemiBold)
            )
            Spacer(modifier = Modifier.height(14.dp))
            
            HeaderTitle("What are you saving for?")
            // The typed name goes straight into nameState, which onSave later sends as its first
            // argument.
            NameInputField(nameState.value, { nameState.value = it })
            
            Spacer(modifier = Modifier.height(8.dp))
            // The button shows the fundName and fundColor parameters rather than nameState, and
            // only opens the picker; nothing here sets pickerOpenState back to false, so the
            // caller must close it.
            AppearanceButton(fundName, fundColor, { pickerOpenState.value = true })
            
            Spacer(modifier = Modifier.height(16.dp))
            HeaderTitle("Target amount")
            // The target amount stays as raw text here; onSave gets the targetAmount parameter, so
            // the typed text reaches the save only through what the caller parses into that
            // parameter.
            InputField(targetAmountState.value, { targetAmountState.value = it })
            
            Spacer(modifier = Modifier.height(16.dp))
            HeaderTitle("Needed in")
            // Every FundPeriod constant is offered in declaration order and labelled by its label
            // property.
            SegmentedSelector(
                FundPeriod.entries,
                periodState.value,
                { it.label },
                { periodState.value = it }
            )
            
            Spacer(modifier = Modifier.height(8.dp))
            // Changing the period does not reset intervalState, so an interval of 3 stays 3 when
            // the period switches.
            IntervalStepper(intervalState.value, periodState.value, { intervalState.value = it })
            
            Spacer(modifier = Modifier.height(16.dp))
            HeaderTitle("Repeat")
            SegmentedSelector(
                listOf(false, true),
                repeatState.value,
                { if (it) "Yes" else "No" },
                { repeatState.value = it }
            )
            // The restart note appears only while repeat is Yes, and it is rebuilt from the
            // current period and interval on each recomposition.
            if (repeatState.value) {
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    "Restarts every ${formatRestart(periodState.value, intervalState.value)} once you take the money out.",
                    color = textMuted(),
                    style = MaterialTheme.typography.labelSmall.copy(fontSize = 11.sp, lineHeight = 15.sp)
                )
            }
            
            Spacer(modifier = Modifier.height(16.dp))
            // The plan summary is shown only when the plan needs money each month. A zero amount
            // hides it.
            if (balance > 0.0) {
                // The card uses the fund colour at 10% opacity, so the summary matches the chosen
                // appearance.
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12),
                    color = fundColor.copy(alpha = 0.1f)
                ) {
                    FundPlanSummary(balance, targetAmount)
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
            
            // The argument order is name, target amount, fund name, frequency, repeat flag, period
            // and interval. For example, "Trip", 1200.0, the fund name, the frequency, true, the
            // chosen period and 2 would be sent in that order. The button is enabled only when the
            // caller passes canSave as true.
            showPrimaryButton(
                if (fund != null) "Save changes" else "Create fund",
                onClick = {
                    onSave(
                        nameState.value,
                        targetAmount,
                        fundName,
                        frequency,
                        repeatState.value,
                        periodState.value,
                        intervalState.value
                    )
                },
                enabled = canSave
            )
        }
    }
}

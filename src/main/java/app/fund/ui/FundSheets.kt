package app.fund.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import app.ui.button.showPrimaryButton
import app.ui.common.HeaderTitle
import app.ui.common.InputField
import app.zendavel.Money
import com.galvivik.app.domain.model.Fund
import com.galvivik.app.domain.model.FundCalculator
import fields.CheckboxRow

/** The icon key a fund's name suggests (car, flight, school ...); savings when nothing matches. */
fun guessFundIcon(name: String): String {
    val text = name.lowercase()
    return when {
        containsAny(text, "car", "tyre", "tire", "bike", "vehicle") -> "car"
        containsAny(text, "flight", "trip", "travel", "holiday", "vacation") -> "flight"
        containsAny(text, "school", "fee", "tuition", "course") -> "school"
        containsAny(text, "laptop", "phone", "computer") -> "laptop"
        containsAny(text, "rent", "house", "home") -> "home"
        containsAny(text, "doctor", "health", "medical") -> "health"
        containsAny(text, "gift", "birthday") -> "gift"
        containsAny(text, "eid", "wedding", "party", "celebration") -> "celebration"
        containsAny(text, "bill", "electric", "power") -> "bolt"
        containsAny(text, "server", "hosting", "domain") -> "server"
        containsAny(text, "repair", "tools") -> "tools"
        containsAny(text, "pet", "vet", "dog", "cat") -> "pet"
        containsAny(text, "cloud", "subscription") -> "cloud"
        else -> iconKeys.firstOrNull { text.contains(it) } ?: "savings"
    }
}

/**
 * Create (fund null) or edit a fund in a bottom sheet around FundEditorContent. [onSave] gets the
 * name, target, colour, due date and the restart interval in months (null when it does not repeat).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FundEditorSheetContent(fund: Fund?, onDismiss: () -> Unit, onSave: (String, Double, String, Long, Int?) -> Unit) {
    val nameState = remember(fund?.id) { mutableStateOf(fund?.name.orEmpty()) }
    val colorState = remember(fund?.id) { mutableStateOf(fund?.color ?: fundColors.first()) }
    val pickerOpenState = remember { mutableStateOf(false) }
    val targetAmountState = remember(fund?.id) { mutableStateOf(fund?.targetAmount?.takeIf { it > 0.0 }?.let { "%.0f".format(it) }.orEmpty()) }
    val periodState = remember(fund?.id) { mutableStateOf(FundPeriod.MONTHS) }
    val intervalState = remember(fund?.id) {
        mutableStateOf(fund?.let { maxOf(1, FundCalculator.wholeMonthsBetween(System.currentTimeMillis(), it.dueDate)) } ?: 12)
    }
    val repeatState = remember(fund?.id) { mutableStateOf(fund?.recurrenceMonths != null) }
    val targetAmount = Money.parseCurrency(targetAmountState.value)
    val months = intervalState.value * periodState.value.months
    val dueDate = FundCalculator.addMonths(System.currentTimeMillis(), months)
    val canSave = nameState.value.isNotBlank() && targetAmount > 0.0 && intervalState.value > 0

    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        // Its third value is the fund's icon key (the look row), its fifth the monthly amount the plan needs (the plan line).
        FundEditorContent(
            LocalFocusManager.current, fund, fund?.icon ?: guessFundIcon(nameState.value), parseHexColor(colorState.value),
            FundCalculator.monthlyContribution(targetAmount, System.currentTimeMillis(), dueDate),
            { name, target, _, due, repeat, period, interval ->
                onSave(name.trim(), target, colorState.value, due, if (repeat) interval * period.months else null)
            },
            targetAmount, dueDate, canSave,
            nameState, pickerOpenState, targetAmountState, periodState, intervalState, repeatState,
        )
    }
    if (pickerOpenState.value) {
        AlertDialog(
            onDismissRequest = { pickerOpenState.value = false },
            title = { Text("Colour") },
            text = {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    fundColors.forEach { hex ->
                        Box(
                            Modifier.size(30.dp).background(parseHexColor(hex), CircleShape)
                                .then(if (hex == colorState.value) Modifier.border(2.dp, ThemeColors.onSurface(), CircleShape) else Modifier)
                                .clickable {
                                    colorState.value = hex
                                    pickerOpenState.value = false
                                },
                        )
                    }
                }
            },
            confirmButton = { TextButton(onClick = { pickerOpenState.value = false }) { Text("Done") } },
        )
    }
}

/** Take money out of [fund]: amount, note, and whether it counts against this month's spending. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WithdrawSheetContent(fund: Fund, onDismiss: () -> Unit, onWithdraw: (Double, String?, Boolean) -> Unit) {
    val amountState = remember { mutableStateOf("") }
    val noteState = remember { mutableStateOf("") }
    val deductState = remember { mutableStateOf(false) }
    val amount = Money.parseCurrency(amountState.value)
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 16.dp)) {
            Text("Withdraw from ${fund.name}", color = ThemeColors.textPrimary(), style = MaterialTheme.typography.headlineSmall)
            Text("${Money.formatCurrency(fund.balance)} in this fund", color = ThemeColors.textSecondary(), style = MaterialTheme.typography.bodySmall)
            Spacer(Modifier.height(14.dp))
            HeaderTitle("Amount")
            InputField(amountState.value) { amountState.value = it }
            Spacer(Modifier.height(12.dp))
            HeaderTitle("Note")
            OutlinedTextField(noteState.value, { noteState.value = it }, Modifier.fillMaxWidth(), singleLine = true)
            Spacer(Modifier.height(8.dp))
            CheckboxRow(deductState.value, { deductState.value = it }, label = "Count it as spending this month")
            Spacer(Modifier.height(14.dp))
            showPrimaryButton(
                "Withdraw",
                onClick = { onWithdraw(amount, noteState.value.trim().ifEmpty { null }, deductState.value) },
                enabled = amount > 0.0 && amount <= fund.balance,
            )
        }
    }
}

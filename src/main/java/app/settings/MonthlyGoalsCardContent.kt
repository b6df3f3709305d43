/*
 * Renders the inner content of two settings cards, monthly budget and monthly income, inside a
 * caller's column. Each card works the same way: the text field reads its string from
 * SettingsUiState and sends every edit to an AiSettingsViewModel update method. The new value
 * appears only once the view model writes it back into state. The save button calls the matching
 * save method and stays disabled while the stored string is blank.
 */
package app.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.theme.ThemeColors as ColorScheme
import app.ui.UiHelpers

@Composable
internal fun ColumnScope.MonthlyBudgetCardContent(
    state: SettingsUiState,
    viewModel: AiSettingsViewModel,
    currencyPrefix: String
) {
    Text(
        "Monthly budget",
        style = MaterialTheme.typography.titleMedium
    )

    // The displayed text comes from state, so if updateMonthlyBudgetGoal ignores an edit, the
    // field does not change on screen.
    OutlinedTextField(
        value = state.monthlyBudgetGoal,
        onValueChange = viewModel::updateMonthlyBudgetGoal,
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Amount") },
        prefix = { Text(currencyPrefix) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        shape = RoundedCornerShape(13),
        colors = settingsTextFieldColors()
    )

    // Enabled only by a non-blank check; whether the text is a valid amount is left to
    // saveMonthlyBudgetGoal.
    UiHelpers.showTextButton(
        text = "Save budget goal",
        onclick = viewModel::saveMonthlyBudgetGoal,
        enabled = state.monthlyBudgetGoal.isNotBlank()
    )
}

@Composable
internal fun ColumnScope.MonthlyIncomeCardContent(
    state: SettingsUiState,
    viewModel: AiSettingsViewModel,
    currencyPrefix: String
) {
    Text(
        "Monthly income",
        style = MaterialTheme.typography.titleMedium
    )

    Text(
        "Counted as income at the start of each month, automatically \u2014 powers your Savings screen. Separate from your budget. Income you add yourself is counted on top.",
        color = ColorScheme.secondary,
        style = MaterialTheme.typography.bodySmall
    )

    // Bound to state and the view model in the same way as the budget field, but to the separate
    // monthlyIncome value.
    OutlinedTextField(
        value = state.monthlyIncome,
        onValueChange = viewModel::updateMonthlyIncome,
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Amount") },
        prefix = { Text(currencyPrefix) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        shape = RoundedCornerShape(13),
        colors = settingsTextFieldColors()
    )

    // Uses the same gating as the budget button, so input that is only whitespace keeps it
    // disabled.
    UiHelpers.showTextButton(
        text = "Save monthly income",
        onclick = viewModel::saveMonthlyIncome,
        enabled = state.monthlyIncome.isNotBlank()
    )
}

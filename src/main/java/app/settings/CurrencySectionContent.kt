/*
 * Renders the currency section of the settings: a title, a note, and one selectable row for each
 * AppCurrency entry. CurrencyCard builds a CurrencySectionContent from the settings state and view
 * model, then invokes it in the caller's ColumnScope. Tapping a row passes that entry's code to
 * viewModel.setCurrencyCode. The highlighted row comes from state.currencyCode, so it moves only
 * once the state carries the new code.
 */
package app.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.SettingsUiState
import app.theme.cardBackgroundColor
import app.theme.dividerColor
import app.theme.secondaryTextColor
import com.galvivik.app.domain.model.AppCurrency

/**
 * Holds no state of its own. It reads the current code from the state it is given and sends each
 * selection to the view model.
 */
private class CurrencySectionContent(
    private val state: SettingsUiState,
    private val viewModel: AiSettingsViewModel,
) {
    @Composable
    operator fun invoke(scope: androidx.compose.foundation.layout.ColumnScope) {
        with(scope) {
            Text("Currency", style = MaterialTheme.typography.titleMedium)
            Text(
                "Used to display and format every amount across RAAS. This changes the " +
                    "symbol only — it doesn't convert your existing values.",
                color = secondaryTextColor(),
                style = MaterialTheme.typography.bodySmall,
            )
            // Worked out again on every recomposition, so the highlight tracks the state and not
            // the last tap.
            val selectedCurrency = AppCurrency.fromCode(state.currencyCode)
            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Rows follow the declaration order of AppCurrency.entries. Exactly the entry
                // equal to selectedCurrency is drawn as selected.
                AppCurrency.entries.forEach { curr ->
                    val selected = curr == selectedCurrency
                    Surface(
                        onClick = { viewModel.setCurrencyCode(curr.code) },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(12.dp),
                        color = if (selected) {
                            // The selected row gets a light primary tint (12% alpha) and a
                            // stronger primary border (40% alpha). Other rows use the card
                            // background and the divider color.
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)
                        } else {
                            cardBackgroundColor()
                        },
                        border = BorderStroke(
                            1.dp,
                            if (selected) {
                                MaterialTheme.colorScheme.primary.copy(alpha = 0.4f)
                            } else {
                                dividerColor()
                            },
                        ),
                    ) {
                        Text(curr.label)
                    }
                }
            }
        }
    }
}

/** The currency picker card of the settings. */
@Composable
internal fun ColumnScope.CurrencyCard(state: SettingsUiState, viewModel: AiSettingsViewModel) {
    // Constructs the content, then invokes it with this ColumnScope so the rows are laid out in
    // the caller's column.
    CurrencySectionContent(state, viewModel)(this)
}

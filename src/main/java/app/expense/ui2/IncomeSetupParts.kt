package app.expense.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import buttons.AppButton

/** The filled full-width button of the income setup card. */
@Composable
internal fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) = AppButton(text, onClick, modifier)

/** Label of the income prompt's plain text button, shown once an income is set. */
internal val textButtonLabel: @Composable RowScope.() -> Unit = { RecurringIncomeLabel() }

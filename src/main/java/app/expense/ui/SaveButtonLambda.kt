/*
 * Builds save-button content for the edit and add forms as RowScope composable lambdas, each
 * emitting an indicator, a 6dp spacer and a one-line label. While saving, the indicator is a
 * spinner and the label reads "Saving..."; otherwise the indicator is the save icon and the label
 * shows the formatted amount when it is above zero, or a form-specific fallback. The edit variant
 * reads isSaving from a State inside the lambda, so the value is taken each time the lambda runs.
 * The add variant checks status on the snapshot passed in when the lambda is built.
 * SaveButtonContent invokes the edit lambda on its own row receiver.
 */
package app.expense.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.zendavel.formatMoney
import app.icons.saveIcon
import app.theme.ExpenseAmber
import app.voice.AddExpenseUiState
import app.voice.ConnectionState
import app.voice.status
import com.galvivik.app.domain.model.TransactionType

/** Save button content on the edit form: spinner while saving, otherwise the icon and the amount. */
internal fun editSaveButtonContent(
    transactionType: TransactionType,
    amount: Double,
    uiState: State<EditExpenseUiState>,
): @Composable RowScope.() -> Unit = {
    if (uiState.value.isSaving) {
        // The spinner is white for income and ExpenseAmber for every other type. At 17dp with a
        // 2dp stroke, it is 1dp smaller than the 18dp save icon that takes its place.
        CircularProgressIndicator(
            Modifier.size(17.dp),
            color = if (transactionType == TransactionType.INCOME) Color.White else ExpenseAmber,
            strokeWidth = 2.dp
        )
    } else {
        // The icon has a null content description because the label next to it already says what
        // the button does.
        Icon(saveIcon(), null, Modifier.size(18.dp))
    }
    Spacer(Modifier.width(6.dp))
    Text(
        if (uiState.value.isSaving) {
            "Saving..."
        } else if (amount > 0.0) {
            "Save ${formatMoney(amount)}"
        } else {
            "Save changes"
        },
        maxLines = 1,
        style = MaterialTheme.typography.labelLarge
    )
}

/** Save button content on the add form: spinner while saving, otherwise the icon and the amount. */
internal fun addSaveButtonContent(
    uiState: AddExpenseUiState,
    transactionType: TransactionType,
    amount: Double,
): @Composable RowScope.() -> Unit = {
    if (uiState.status == ConnectionState.SAVING) {
        // This spinner matches the edit form's, but saving is detected from the snapshot's status
        // equalling SAVING rather than from a boolean flag.
        CircularProgressIndicator(
            Modifier.size(17.dp),
            color = if (transactionType == TransactionType.INCOME) Color.White else ExpenseAmber,
            strokeWidth = 2.dp
        )
    } else {
        // As on the edit form, the save icon is decorative, and the label names the action.
        Icon(saveIcon(), null, Modifier.size(18.dp))
    }
    Spacer(Modifier.width(6.dp))
    Text(
        if (uiState.status == ConnectionState.SAVING) {
            "Saving..."
        } else if (amount > 0.0) {
            "Save ${formatMoney(amount)}"
        } else {
            "Save transaction"
        },
        maxLines = 1,
        style = MaterialTheme.typography.labelLarge
    )
}

/** The edit form's save button content ([editSaveButtonContent]). */
@Composable
internal fun RowScope.SaveButtonContent(transactionType: TransactionType, amount: Double, uiState: State<EditExpenseUiState>) =
    editSaveButtonContent(transactionType, amount, uiState).invoke(this)

/** The edit form's cancel button content. */
@Composable
internal fun CancelButtonContent() = Text("Cancel", maxLines = 1, style = MaterialTheme.typography.labelLarge)

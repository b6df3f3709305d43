package app.expense.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.expense.ui.components.AmountField
import app.expense.ui.components.CategoryGrid
import app.expense.ui.components.TransactionEditor
import app.expense.ui.components.TransactionTypeSelector
import app.expense.ui.modifier.formContainer
import app.theme.ExpenseButtonContentColor
import app.theme.errorTextColor
import app.theme.incomeColor
import app.theme.titleTextColor
import com.galvivik.app.domain.model.Tag
import com.galvivik.app.domain.model.TransactionType

/**
 * Form values are read from formState and tagsState on every composition, so writes to those
 * states by the view model redraw the form; maxAmount is only forwarded to the save button
 * content.
 */
class ScreenContent(
    private val maxAmount: Double,
    private val viewModel: ExpenseViewModel,
    private val formState: MutableState<EditExpenseUiState>,
    private val tagsState: MutableState<List<Tag>>,
    private val transactionType: TransactionType,
    private val categories: List<Tag>,
    private val onPaymentClick: () -> Unit,
    private val onCategoryClick: () -> Unit,
    private val onSubmit: () -> Unit,
    private val enabled: Boolean
) {

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // BoxWithConstraintsScope is used to determine the screen width and adjust the layout accordingly
        val screenWidth = scope.maxWidth
        // Widths under 700.dp count as compact, which shrinks the editor field height and amount
        // field layout; for example a 411.dp wide box gives 32.dp fields, a 800.dp box 38.dp.
        val isCompactWidth = screenWidth < 700.dp
        val fieldHeight = if (isCompactWidth) 32.dp else 38.dp

        // The outer column keeps the type selector and the button row fixed while the middle
        // column takes the remaining height through weight(1f) and scrolls on its own.
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            TransactionTypeSelector(selectedType = transactionType, onSelect = viewModel::setTransactionType)
            Spacer(modifier = Modifier.height(7.dp))
            // Scrollable form area above the fixed button row
            Column(
                modifier = Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).formContainer(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                AmountField(
                    value = formState.value.amount,
                    paymentMethod = formState.value.paymentMethod,
                    expenseDate = formState.value.expenseDate,
                    isCompact = isCompactWidth,
                    onValueChange = viewModel::setAmount,
                    onPaymentMethodChange = viewModel::setPaymentMethod,
                    onPaymentClick = onPaymentClick
                )
                // onDateClick receives onCategoryClick, so a date tap in the editor raises the
                // category callback the caller supplied.
                TransactionEditor(
                    title = formState.value.title,
                    categoryId = formState.value.categoryId,
                    categoryDisplay = formState.value.categoryDisplay,
                    expenseDate = formState.value.expenseDate,
                    paymentMethod = formState.value.paymentMethod,
                    selectedTags = formState.value.selectedTags,
                    note = formState.value.note,
                    categories = categories,
                    tags = tagsState.value,
                    fieldHeight = fieldHeight,
                    onTitleChange = viewModel::setTitle,
                    onCategoryChange = viewModel::setCategory,
                    onPaymentClick = onPaymentClick,
                    onDateClick = onCategoryClick,
                    onPaymentMethodChange = viewModel::setPaymentMethod,
                    onTagToggle = viewModel::toggleTag,
                    onNoteChange = viewModel::setNote
                )

                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        "Quick categories",
                        modifier = Modifier.weight(1f),
                        color = titleTextColor(),
                        style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold)
                    )
                    // The right-hand label depends only on transactionType, which is fixed for
                    // this instance; switching type through the selector shows up only once a new
                    // ScreenContent is built with the new type.
                    Text(
                        if (transactionType == TransactionType.INCOME) "Income sources" else "All categories",
                        color = MaterialTheme.colorScheme.secondary,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                // The threshold repeats the 700.dp check in isCompactWidth; changing one without
                // the other splits field and tile sizing across different widths.
                val height = if (screenWidth < 700.dp) 46.dp else 54.dp
                // Only the first eight categories appear as quick picks; with fewer, all are
                // shown, and with none the grid gets an empty list. A tap reaches the same
                // setCategory as the editor, so both show the same categoryId.
                CategoryGrid(categories.take(8), formState.value.categoryId, height, viewModel::setCategory)

                // Error message, if any
                formState.value.error?.let {
                    Text(
                        it,
                        modifier = Modifier.padding(horizontal = 4.dp),
                        color = errorTextColor(),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Spacer(Modifier.height(2.dp))
            }
            Spacer(Modifier.height(7.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The outlined button, despite CancelButtonContent, calls onSubmit directly
                // without viewModel.save, so it leaves the screen through the same callback as a
                // successful save but skips saving the form.
                OutlinedButton(
                    onClick = onSubmit,
                    modifier = Modifier.weight(0.85f).height(48.dp),
                    shape = RoundedCornerShape(11.dp),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.secondary),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.secondary),
                    contentPadding = PaddingValues(horizontal = 2.dp, vertical = 8.dp)
                ) {
                    CancelButtonContent()
                }
                // Saving goes through viewModel.save with onSubmit passed along, so the save step
                // runs before onSubmit; only this button can be disabled, through enabled, while
                // the outlined button stays clickable.
                Button(
                    onClick = { viewModel.save(onSubmit) },
                    modifier = Modifier.weight(1.25f).height(48.dp),
                    enabled = enabled,
                    shape = RoundedCornerShape(11.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (transactionType == TransactionType.INCOME) incomeColor() else MaterialTheme.colorScheme.primary,
                        contentColor = if (transactionType == TransactionType.INCOME) Color.White else ExpenseButtonContentColor
                    ),
                    elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
                    contentPadding = PaddingValues(horizontal = 2.dp, vertical = 10.dp)
                ) {
                    // formState is passed as the state itself rather than its value, so the button
                    // content reads the current form whenever it recomposes.
                    SaveButtonContent(transactionType, maxAmount, formState)
                }
            }
            Spacer(Modifier.height(3.dp))
        }
    }
}

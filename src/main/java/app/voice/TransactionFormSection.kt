/*
 * Switches a form section between editing the draft's title, amount and date and picking its
 * category. Values are read from the AddExpenseUiState draft, and every change goes to the
 * AddExpenseViewModel, so the draft comes back with the new value.
 */
package app.voice

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.expense.ui.CategoryGrid
import app.expense.ui.DatePickerField
import app.theme.ThemeColors as ColorScheme
import app.ui.UiHelpers
import androidx.compose.runtime.Composable
import com.galvivik.app.domain.model.TransactionType
import com.galvivik.app.domain.model.categoriesFor

// mode 0 shows the editable detail fields, any other mode the category picker
@Composable
private fun ColumnScope.TransactionFormSection(
    mode: Int,
    transactionType: TransactionType,
    draft: AddExpenseUiState,
    editor: AddExpenseViewModel,
) {
    // As a ColumnScope extension, whatever each branch emits stacks inside the caller's Column.
    when (mode) {
        0 -> {
        Text("Refine details", style = MaterialTheme.typography.titleLarge)
        Text(
            "Adjust anything before it is saved.",
            color = ColorScheme.textSecondary(),
            style = MaterialTheme.typography.bodyMedium,
        )
        UiHelpers.showTextField(draft.editTitle, editor::updateEditTitle, "Title")
        // The amount is edited as raw text and handed as-is to updateEditAmount.
        UiHelpers.showTextField(draft.editAmount, editor::updateEditAmount, "Amount (PKR)")
        // Only the wording depends on transactionType: INCOME gets income labels, and every other
        // type gets expense labels.
        val dateLabel = if (transactionType == TransactionType.INCOME) "Income date" else "Expense date"
        DatePickerField(label = dateLabel, value = draft.editExpenseDate, onValueChange = editor::updateEditExpenseDate)
    }
        else -> {
        val categoryLabel = if (transactionType == TransactionType.INCOME) "Income source" else "Category"
        Text(categoryLabel, style = MaterialTheme.typography.titleMedium)
        // The category list comes from categoriesFor(transactionType), and onSelect ignores its
        // second argument and stores only the id.
        CategoryGrid(
            selectedCategoryId = draft.editCategoryId,
            onSelect = { id, _ -> editor.updateEditCategory(id) },
            categories = categoriesFor(transactionType),
        )
    }
    }
}

/*
 * Lays out the transaction edit form: a type selector at the top, a scrolling body with amount,
 * details, a quick category grid and an optional category error, and a Cancel and Save row at the
 * bottom. Field edits go straight to VoiceEntryViewModel through method references. Date picking
 * and category adding are handed back to the caller through onDateClick and onAddCategory. Every
 * shown value is read from AddExpenseUiState, so the fields change only when a new state arrives.
 * The enabled flag gates only the two bottom buttons.
 */
package app.dashboard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.voice.AddExpenseUiState
import app.voice.VoiceEntryViewModel
import com.galvivik.app.domain.model.TransactionType

@Composable
private fun BoxWithConstraintsScope.TransactionEditContent(
    uiState: AddExpenseUiState,
    weight: Double,
    editor: VoiceEntryViewModel,
    categories: List<String>,
    tags: List<String>,
    transactionType: TransactionType,
    enabled: Boolean,
    onDateClick: () -> Unit,
    onAddCategory: () -> Unit,
) {
    // This cutoff is separate from ModeContent's 620.dp, so at a width of 650.dp this form is
    // compact while ModeContent is not.
    val compact = maxWidth < 700.dp
    // amountSize goes only to DetailsSection; AmountSection receives just the compact flag.
    val amountSize = if (compact) 32.dp else 38.dp
    // Sets the size of the cells in the quick category grid.
    val iconSize = if (compact) 46.dp else 54.dp
    Column(Modifier.fillMaxSize()) {
        // The chosen type goes straight to the editor, and this composable reads the type back
        // only through its transactionType parameter.
        TransactionTypeSelector(transactionType) { editor.updateTransactionType(it) }
        Spacer(Modifier.height(7.dp))
        // weight(1f) gives this column all the height left after the selector, spacers and button
        // row, and verticalScroll lets taller content scroll instead of pushing the buttons off
        // screen.
        Column(
            ComposerIcons.contentModifier(
                Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState())
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The payment method and date also appear in DetailsSection with the same updater and
            // onDateClick, so an edit made in either section shows in both through uiState.
            AmountSection(
                uiState.editAmount,
                uiState.editPaymentMethod,
                uiState.editExpenseDate,
                compact,
                editor::updateEditAmount,
                editor::updateEditPaymentMethod,
                onDateClick,
            )
            // Every argument is positional, and several share the String or lambda types, so a
            // swapped pair would still compile.
            DetailsSection(
                uiState.editTitle,
                uiState.editCategoryId,
                uiState.editCategoryDisplay,
                uiState.editExpenseDate,
                uiState.editPaymentMethod,
                uiState.editTags,
                uiState.editNote,
                categories,
                tags,
                amountSize,
                editor::updateEditTitle,
                editor::updateEditCategory,
                onDateClick,
                onAddCategory,
                editor::updateEditPaymentMethod,
                editor::toggleManualTag,
                editor::updateEditNote,
            )
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) takes the free width of the row, which pushes the second label to the
                // right edge.
                Text(
                    "Quick categories",
                    Modifier.weight(1f),
                    color = labelColor(),
                    style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold),
                )
                // Only INCOME changes this label; every other type shows "All categories".
                Text(
                    if (transactionType == TransactionType.INCOME) "Income sources" else "All categories",
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            // Only the first 8 categories are shown: a list of 12 shows 8, and a list of 5 shows
            // all 5. Taps use the same updater as the details section.
            CategoryGrid(categories.take(8), uiState.editCategoryId, iconSize, editor::updateEditCategory)
            // The error line is composed only while editCategoryError is non-null.
            uiState.editCategoryError?.let {
                Text(
                    it,
                    Modifier.padding(horizontal = 4.dp),
                    color = errorColor(),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Spacer(Modifier.height(2.dp))
        }
        Spacer(Modifier.height(7.dp))
        // The buttons sit outside the scrolling column, so they stay visible at any content
        // height.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The weights 0.92 and 1.18 sum to 2.10, so after the 8.dp gap Cancel gets about 44%
            // of the row and Save about 56%.
            OutlinedButton(
                onClick = { editor.cancelEdit() },
                modifier = Modifier.weight(0.92f).height(48.dp),
                enabled = enabled,
                shape = RoundedCornerShape(11.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = MaterialTheme.colorScheme.secondary,
                    disabledContentColor = disabledContentColor(),
                ),
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.secondary),
                contentPadding = PaddingValues(horizontal = 8.dp),
            ) {
                Text("Cancel")
            }
            Button(
                onClick = { editor.saveEdit() },
                modifier = Modifier.weight(1.18f).height(48.dp),
                enabled = enabled,
                shape = RoundedCornerShape(11.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (transactionType == TransactionType.INCOME) {
                        incomeColor()
                    } else {
                        MaterialTheme.colorScheme.primary
                    },
                    contentColor = if (transactionType == TransactionType.INCOME) Color.White else ExpenseContentColor,
                ),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
                contentPadding = PaddingValues(horizontal = 10.dp),
            ) {
                SaveButtonContent(uiState, transactionType, weight)
            }
        }
        Spacer(Modifier.height(3.dp))
    }
}

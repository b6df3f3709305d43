/*
 * Adapts the edit-expense form's typed parameters to the lower-level builders it draws with: the
 * type selector in a fixed-height box, the amount field with the payment picker, the full editor
 * body and the quick-pick grid. TransactionEditor owns the menu and tag-text states that the body
 * needs. These states survive recomposition but are reset when the editor leaves the composition.
 * Values are converted on the way in: categories become DateChip entries, the payment value
 * becomes its label, and Dp heights become plain numbers or a compact flag.
 */
package app.expense.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.expense.ui.DateChip
import app.expense.ui.PaymentMethodPicker
import app.expense.ui.TripDetailsContent
import app.expense.ui.paymentMethodLabel
import app.functions.ComposeFunction2
import app.expense.ui.TransactionTypeSelectorContent
import com.galvivik.app.domain.model.Tag
import com.galvivik.app.domain.model.TransactionType
import com.galvivik.app.domain.model.categoryById

// The edit-expense form's pieces (ScreenContent.kt's ExpenseEditScreenContent), with the parameters it calls them with.

/** Outflow / Inflow chips (TransactionTypeSelectorContent) in a row of fixed height. */
@Composable
fun TransactionTypeSelector(selectedType: TransactionType, onSelect: (TransactionType) -> Unit) {
    Box(Modifier.fillMaxWidth().height(48.dp)) {
        // Runs the selector content in this composition with variant 0. The 48dp box bounds the
        // chips' height.
        TransactionTypeSelectorContent(0, selectedType, onSelect).invoke(currentComposer, 0)
    }
}

/** The amount and the payment method; [paymentMethod] is changed through [onPaymentMethodChange]. */
@Composable
fun AmountField(
    value: String,
    paymentMethod: String,
    @Suppress("UNUSED_PARAMETER") expenseDate: Long,
    isCompact: Boolean,
    onValueChange: (String) -> Unit,
    onPaymentMethodChange: (String) -> Unit,
    @Suppress("UNUSED_PARAMETER") onPaymentClick: () -> Unit,
) {
    // Compact layouts tighten the gap between the amount and the picker from 8dp to 6dp.
    Column(verticalArrangement = Arrangement.spacedBy(if (isCompact) 6.dp else 8.dp)) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Amount") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        )
        // The picker reports a method object, and only its value string is passed up.
        PaymentMethodPicker(paymentMethod, { onPaymentMethodChange(it.value) })
    }
}

/**
 * Title, category (all [categories] in a menu), date and time, payment, tags and note: the first commit's
 * TripDetailsContent. The caller's [onDateClick] opens its date picker and [onTimeClick] its time picker.
 */
@Composable
fun TransactionEditor(
    title: String,
    categoryId: String,
    categoryDisplay: String,
    expenseDate: Long,
    paymentMethod: String,
    selectedTags: List<Tag>,
    note: String,
    categories: List<Tag>,
    tags: List<Tag>,
    fieldHeight: Dp,
    onTitleChange: (String) -> Unit,
    onCategoryChange: (String, String) -> Unit,
    onTimeClick: () -> Unit,
    onDateClick: () -> Unit,
    onPaymentMethodChange: (String) -> Unit,
    onTagToggle: (Tag) -> Unit,
    onNoteChange: (String) -> Unit,
) {
    // Remembered without keys, so the menu-open flags and the typed tag text persist across
    // recompositions of one editor instance.
    val categoryMenu = remember { mutableStateOf(false) }
    val paymentMenu = remember { mutableStateOf(false) }
    val tagText = remember { mutableStateOf("") }
    // Arguments are positional and must follow TripDetailsContent's order. fieldHeight is passed
    // as its dp number, and the two-argument category callback casts both arguments to String.
    TripDetailsContent(
        fieldHeight.value, onDateClick, onTimeClick, title, onTitleChange, categoryMenu, categoryId, categoryDisplay,
        categories.map { DateChip(it.id, it.name) }, ComposeFunction2 { id, name -> onCategoryChange(id as String, name as String) },
        expenseDate, paymentMenu, paymentMethodLabel(paymentMethod), onPaymentMethodChange, selectedTags, onTagToggle, tagText, tags, note, onNoteChange,
    ).invoke(currentComposer, 0)
}

/**
 * The quick picks: the form's [items] (categories as tags) in the category grid of TransactionForm.kt, four a row,
 * compact tiles below 50dp of [height]; a tap hands on the category's id and name.
 */
@Composable
fun CategoryGrid(items: List<Tag>, selectedId: String, height: Dp, onSelect: (String, String) -> Unit) =
    app.expense.ui.CategoryGrid(
        selectedId, { id, category -> onSelect(id, category.displayName) }, columns = 4, compact = height < 50.dp,
        categories = items.map { categoryById(it.id) },
    )

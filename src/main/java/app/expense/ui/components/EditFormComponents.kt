package app.expense.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.expense.ui.LabelText
import app.expense.ui.PaymentMethodPicker
import app.expense.ui.TransactionTypeSelectorContent
import app.expense.ui.categoryColor
import app.theme.ThemeColors as ColorScheme
import com.galvivik.app.domain.model.Tag
import com.galvivik.app.domain.model.TransactionType
import java.text.DateFormat
import java.util.Date

// The edit-expense form's pieces (ScreenContent.kt's ExpenseEditScreenContent), with the parameters it calls them with.

/** Outflow / Inflow chips (TransactionTypeSelectorContent) in a row of fixed height. */
@Composable
fun TransactionTypeSelector(selectedType: TransactionType, onSelect: (TransactionType) -> Unit) {
    Box(Modifier.fillMaxWidth().height(48.dp)) {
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
    Column(verticalArrangement = Arrangement.spacedBy(if (isCompact) 6.dp else 8.dp)) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Amount") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        )
        PaymentMethodPicker(paymentMethod, { onPaymentMethodChange(it.value) })
    }
}

/**
 * Title, category (all [categories] in a menu), date and time, [tags] to toggle and the note. The caller's
 * [onDateClick] opens its date picker and [onPaymentClick] its time picker.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TransactionEditor(
    title: String,
    categoryId: String,
    categoryDisplay: String,
    expenseDate: Long,
    @Suppress("UNUSED_PARAMETER") paymentMethod: String,
    selectedTags: List<Tag>,
    note: String,
    categories: List<Tag>,
    tags: List<Tag>,
    fieldHeight: Dp,
    onTitleChange: (String) -> Unit,
    onCategoryChange: (String, String) -> Unit,
    onPaymentClick: () -> Unit,
    onDateClick: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onPaymentMethodChange: (String) -> Unit,
    onTagToggle: (Tag) -> Unit,
    onNoteChange: (String) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(value = title, onValueChange = onTitleChange, modifier = Modifier.fillMaxWidth(), label = { Text("Title") }, singleLine = true)
        val menuOpen = remember { mutableStateOf(false) }
        Box {
            EditorChip("Category", categoryDisplay, fieldHeight, Modifier.fillMaxWidth()) { menuOpen.value = true }
            DropdownMenu(expanded = menuOpen.value, onDismissRequest = { menuOpen.value = false }) {
                categories.forEach { category ->
                    DropdownMenuItem(text = { Text(category.name) }, onClick = {
                        menuOpen.value = false
                        onCategoryChange(category.id, category.name)
                    })
                }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            EditorChip("Date", DateFormat.getDateInstance().format(Date(expenseDate)), fieldHeight, Modifier.weight(1f), onDateClick)
            EditorChip("Time", DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(expenseDate)), fieldHeight, Modifier.weight(1f), onPaymentClick)
        }
        if (tags.isNotEmpty()) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                tags.forEach { tag ->
                    FilterChip(selected = selectedTags.any { it.id == tag.id }, onClick = { onTagToggle(tag) }, label = { Text(tag.name) })
                }
            }
        }
        OutlinedTextField(value = note, onValueChange = onNoteChange, modifier = Modifier.fillMaxWidth(), label = { Text("Note") })
    }
}

@Composable
private fun EditorChip(label: String, value: String, height: Dp, modifier: Modifier, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        modifier = modifier.heightIn(min = height),
        shape = RoundedCornerShape(13.dp),
        color = ColorScheme.surfaceColor(),
        border = BorderStroke(1.dp, ColorScheme.outlineColor()),
    ) {
        Column(Modifier.padding(horizontal = 14.dp, vertical = 8.dp)) {
            LabelText(text = label, color = ColorScheme.mutedTextColor())
            Text(value, color = ColorScheme.textColor())
        }
    }
}

/** The quick picks: [items] in rows of four, tiles [height] high; a tap hands on the item's id and name. */
@Composable
fun CategoryGrid(items: List<Tag>, selectedId: String, height: Dp, onSelect: (String, String) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items.chunked(4).forEach { row ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { item ->
                    val tint = categoryColor(item.id)
                    val selected = item.id == selectedId
                    Surface(
                        onClick = { onSelect(item.id, item.name) },
                        modifier = Modifier.weight(1f).height(height),
                        shape = RoundedCornerShape(13.dp),
                        color = if (selected) tint.copy(alpha = 0.16f) else ColorScheme.surfaceColor(),
                        border = BorderStroke(1.dp, if (selected) tint.copy(alpha = 0.52f) else ColorScheme.outlineColor()),
                    ) {
                        Box(contentAlignment = Alignment.Center) {
                            Text(item.name, color = if (selected) tint else ColorScheme.textColor(), maxLines = 1, overflow = TextOverflow.Ellipsis)
                        }
                    }
                }
                repeat(4 - row.size) { Box(Modifier.weight(1f)) }
            }
        }
    }
}

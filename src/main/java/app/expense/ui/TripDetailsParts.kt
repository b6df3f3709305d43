/*
 * Supplies the edit form's body pieces: the category and payment menu entries, the chosen-category
 * label, the tag editor, and the date and time formatters. A menu entry closes its menu by writing
 * false into the shared expanded state before it hands on the choice. The caller's DropdownMenu
 * and these entries must therefore hold the same MutableState. TagInput keeps its typed filter
 * text in a state owned by the caller and clears that text when a suggestion is taken.
 */
package app.expense.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.functions.ComposeFunction2
import app.theme.ThemeColors as AppColors
import com.galvivik.app.domain.model.PaymentMethod
import com.galvivik.app.domain.model.Tag
import com.galvivik.app.domain.model.categoryById
import functions.OneArgAction
import java.text.DateFormat
import java.util.Date

// The pieces TripDetailsContent (the body of the edit form's TransactionEditor) names.

/** One entry of the category menu: the category's id and the name shown. */
data class DateChip(val id: String, val label: String)

/**
 * The category menu's entries, each the category's name and badge (CategoryIconLambda kinds 0 and 1); a choice hands
 * on the id and name to [onSelect] and closes the menu.
 */
@Composable
fun TabHost(options: List<DateChip>, onSelect: ComposeFunction2, expanded: MutableState<Boolean>) {
    /**
     * Each option's id is looked up with categoryById, so the entry's text and leading icon draw
     * from the same category object.
     */
    options.forEach { option ->
        val category = categoryById(option.id)
        // The menu is closed before onSelect runs, so a callback that reopens the menu leaves it
        // open.
        DropdownMenuItem(
            text = { CategoryIconLambda(category, 0).invoke(currentComposer, 0) },
            onClick = {
                expanded.value = false
                onSelect.invoke(option.id, option.label)
            },
            leadingIcon = { CategoryIconLambda(category, 1).invoke(currentComposer, 0) },
        )
    }
}

/** The chosen category: a dot in the colour of [categoryId] and [name]. */
@Composable
fun SplitValue(categoryId: String, name: String) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        Box(Modifier.size(10.dp).background(categoryColor(categoryId), CircleShape))
        Text(name, color = AppColors.textColor())
    }
}

/**
 * The payment menu's entries, each the method's label (PaymentLabelLambda); a choice hands on the method's value and
 * closes the menu (PaymentMethodLambda).
 */
@Composable
fun payment(onSelect: (String) -> Unit, expanded: MutableState<Boolean>) {
    // Lists every PaymentMethod entry in declaration order. The click goes through
    // PaymentMethodLambda, which is handed the expanded state, and its argument is cast to String
    // before it reaches onSelect.
    PaymentMethod.entries.forEach { method ->
        DropdownMenuItem(
            text = { PaymentLabelLambda(method, 0).invoke(currentComposer, 0) },
            onClick = { PaymentMethodLambda(OneArgAction { onSelect(it as String) }, method, expanded, 0).invoke() },
        )
    }
}

/**
 * The expense's [tags] (a tap takes one off through [onToggle]), a field for a tag name in [text], and the
 * [suggestions] whose names contain it (a tap puts one on).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagInput(tags: List<Tag>, onToggle: (Tag) -> Unit, text: MutableState<String>, suggestions: List<Tag>) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            tags.forEach { tag -> FilterChip(selected = true, onClick = { onToggle(tag) }, label = { Text(tag.name) }) }
        }
        BasicTextField(value = text.value, onValueChange = { text.value = it })
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // A suggestion shows only if it is not already chosen (matched by id) and its name
            // contains the trimmed field text, ignoring case. Example: with the text " fo ",
            // "Food" is kept and "Rent" is dropped.
            suggestions.filter { s -> tags.none { it.id == s.id } && s.name.contains(text.value.trim(), ignoreCase = true) }.forEach { tag ->
                SuggestionChip(onClick = { text.value = ""; onToggle(tag) }, label = { Text(tag.name) })
            }
        }
    }
}

/** The edit form's date and time texts (the locale's medium date, its short time). */
object UiFormatters {
    /**
     * getDateInstance() with no style uses DateFormat.DEFAULT, which is MEDIUM, in the default
     * locale and time zone. Both formatters are built anew on every call.
     */
    fun formatDate(millis: Long): String = DateFormat.getDateInstance().format(Date(millis))

    fun formatTime(millis: Long): String = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(millis))
}

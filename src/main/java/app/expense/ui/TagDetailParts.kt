/*
 * Draws the pieces of a tag's detail page: a header, a switch between a day-grouped and a complete
 * list, and the expense row used in both. A row's shape depends on SummaryCardMode and
 * ExpenseState together: grouped rows take groupShape for their place in the day, and standalone
 * rows always get 14 dp corners. Both row callbacks hand the whole Expense back, so the caller
 * decides what opening and deleting do.
 */
package app.expense.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.expense.ui2.groupShape
import app.tags.ui.TagDisplayMode
import app.theme.borderColor
import app.theme.cardColor
import app.theme.incomeColor
import app.theme.mutedTextColor
import app.theme.primaryTextColor
import app.theme.secondaryTextColor
import app.zendavel.Money
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.Tag
import com.galvivik.app.domain.model.TransactionType
import com.galvivik.app.domain.model.categoryById
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** How a summary row is framed: joined with its day's neighbours, or as a card of its own. */
enum class SummaryCardMode { Grouped, Standalone }

/** Switches the tag's list between day groups and one plain list. */
@Composable
fun DisplayModePicker(mode: MutableState<TagDisplayMode>) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // A chip is selected only while the state holds its mode; tapping the already selected
        // chip writes the same value again.
        FilterChip(selected = mode.value == TagDisplayMode.BY_DATE, onClick = { mode.value = TagDisplayMode.BY_DATE }, label = { Text("By date") })
        FilterChip(selected = mode.value == TagDisplayMode.COMPLETE_LIST, onClick = { mode.value = TagDisplayMode.COMPLETE_LIST }, label = { Text("Complete list") })
    }
}

/**
 * One expense of a tag's list; a tap opens it ([onClick]), the delete button asks first
 * ([onDelete]). [showDate] adds the day under the title (the complete list has no day headers).
 */
@Composable
fun ExpenseItem(
    expense: Expense,
    onClick: (Expense) -> Unit,
    onDelete: (Expense) -> Unit,
    modifier: Modifier,
    mode: SummaryCardMode,
    state: ExpenseState,
    showDelete: Boolean,
    showDate: Boolean,
) {
    val category = categoryById(expense.categoryId)
    // An expense counts as income only when its transactionType equals the INCOME entry's value;
    // any other type is shown as spending.
    val income = expense.transactionType == TransactionType.INCOME.value
    // A malformed colour string makes parseColor throw. runCatching then falls back to the theme's
    // primary colour instead of failing the row.
    val dot = runCatching { Color(android.graphics.Color.parseColor(category.color)) }.getOrDefault(MaterialTheme.colorScheme.primary)
    Surface(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = if (mode == SummaryCardMode.Grouped) groupShape(state) else RoundedCornerShape(14.dp),
        color = cardColor(),
        border = BorderStroke(1.dp, borderColor()),
    ) {
        // The delete IconButton inside the row takes its own taps, so pressing delete does not
        // also open the expense.
        Row(
            Modifier.combinedClickable(onClick = { onClick(expense) }).padding(start = 12.dp, top = 10.dp, bottom = 10.dp, end = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Box(Modifier.size(12.dp).background(dot, CircleShape))
            Column(Modifier.weight(1f)) {
                // A blank title falls back to the category's display name, so the first line is
                // never empty.
                Text(
                    expense.title.ifBlank { category.displayName },
                    color = primaryTextColor(),
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The day appears only for a Single row with showDate on; First, Middle and Last
                // rows never show it. The pattern gives an unpadded day, an abbreviated month in
                // the default locale and a four-digit year.
                val day = if (showDate && state == ExpenseState.Single) SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(Date(expense.expenseDate)) else null
                // Null parts drop out before joining, so a row with no day and no note shows just
                // the category, and one with both reads category · day · note.
                Text(
                    listOfNotNull(category.displayName, day, expense.note?.takeIf { it.isNotBlank() }).joinToString(" · "),
                    color = secondaryTextColor(),
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The sign comes from the transaction type, not from the amount: income gets "+" and
            // the income colour, and anything else gets "-".
            Text(
                (if (income) "+" else "-") + Money.formatCurrency(expense.amount),
                color = if (income) incomeColor() else primaryTextColor(),
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            )
            // With showDelete false the button is left out entirely, so the amount sits at the
            // row's end.
            if (showDelete) {
                IconButton(onClick = { onDelete(expense) }, modifier = Modifier.size(32.dp)) {
                    Icon(Icons.Rounded.Delete, contentDescription = "Delete", tint = mutedTextColor(), modifier = Modifier.size(18.dp))
                }
            }
        }
    }
}

/** Head of a tag's page: back, the tag's colour and name, and its kind. */
@Composable
fun TagHeader(tag: Tag, onBack: () -> Unit) {
    // Uses the same fallback as the row's dot: an unparsable tag colour shows the theme's primary
    // colour.
    val color = runCatching { Color(android.graphics.Color.parseColor(tag.color)) }.getOrDefault(MaterialTheme.colorScheme.primary)
    Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "Back") }
        Box(Modifier.size(14.dp).background(color, CircleShape))
        // weight(1f) gives the name the space between the dot and the kind label, and it
        // ellipsizes so that "Trip" or "Tag" stays visible.
        Text(
            tag.name,
            modifier = Modifier.padding(start = 8.dp).weight(1f),
            color = primaryTextColor(),
            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // isEvent alone picks the word shown: event tags are labelled as trips.
        Text(if (tag.isEvent) "Trip" else "Tag", color = mutedTextColor(), style = MaterialTheme.typography.labelMedium, modifier = Modifier.padding(end = 16.dp))
    }
}

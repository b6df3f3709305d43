/*
 * Renders a read-only summary card of an expense draft. A header row shows the category icon,
 * title, category name, amount and an Edit button. Divider-separated rows follow for payment
 * method, date and time, tags and note. Values come from the AddExpenseUiState draft plus the
 * amount text, color and tag list passed in by the caller, and every clickable element calls the
 * same onClick.
 */
package app.voice

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.expense.ui.CategoryIcon
import app.expense.ui.paymentMethodColor
import app.theme.ThemeColors as ColorScheme
import com.galvivik.app.R
import com.galvivik.app.domain.model.PaymentMethod
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Composable
private fun TransactionDetailsContent(
    draft: AddExpenseUiState,
    amountText: String,
    amountColor: Color,
    tags: List<String>,
    latitude: Double,
    longitude: Double,
    showLocation: Boolean,
    onClick: () -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CategoryIcon(draft.editCategoryId, size = 46, iconSize = 21)
            Spacer(Modifier.width(11.dp))
            // weight(1f) gives the title column all width left after the icon, amount and button,
            // so a long title is ellipsized instead of pushing the amount off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    draft.editTitle.ifBlank { "Untitled expense" },
                    color = ColorScheme.textPrimary(),
                    style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Text(
                    draft.editCategoryDisplay,
                    color = ColorScheme.textSecondary(),
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            Text(
                amountText,
                color = amountColor,
                style = MaterialTheme.typography.titleLarge.copy(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                ),
                maxLines = 1,
            )
            // The Edit button shares onClick with every row below, so tapping anywhere on the card
            // leads to the same action.
            IconButton(
                onClick = onClick,
                modifier = Modifier.size(30.dp),
            ) { Text("Edit") }
        }
        HorizontalDivider(
            modifier = Modifier.padding(top = 8.dp),
            color = ColorScheme.dividerColor(),
        )
        // PaymentMethod.fromValue maps the stored payment string to its label, and
        // paymentMethodColor picks the row color from the same raw value.
        TagRow(
            icon = R.drawable.ic_receipt,
            label = "Payment",
            value = PaymentMethod.fromValue(draft.editPaymentMethod).label,
            color = paymentMethodColor(draft.editPaymentMethod),
            onClick = onClick,
        )
        HorizontalDivider(color = ColorScheme.dividerColor().copy(alpha = 0.75f))
        // The draft stores the date as epoch millis; a Calendar at that instant is compared with a
        // fresh Calendar for now through isSameDay to choose the date format.
        val expenseCal = Calendar.getInstance().apply { timeInMillis = draft.editExpenseDate }
        val isToday = expenseCal.isSameDay(Calendar.getInstance())
        // Locale.US keeps month names and the AM/PM marker in English on any device; today's
        // entries drop the year and get a "Today, " prefix, while other dates keep the year.
        val dateText = if (isToday) {
            "Today, " + SimpleDateFormat("MMM d", Locale.US).format(Date(draft.editExpenseDate))
        } else {
            SimpleDateFormat("MMM d, yyyy", Locale.US).format(Date(draft.editExpenseDate))
        }
        // The time is formatted from the same millis, so the row reads like "Today, <month> <day>
        // · <h>:<mm> <AM/PM>".
        val timeText = SimpleDateFormat("h:mm a", Locale.US).format(Date(draft.editExpenseDate))
        TagRow(
            icon = R.drawable.ic_calendar_clock,
            label = "Date & time",
            value = "$dateText · $timeText",
            onClick = onClick,
        )
        HorizontalDivider(color = ColorScheme.dividerColor().copy(alpha = 0.75f))
        // joinToString puts ", " between tags; an empty list joins to an empty string, which
        // ifBlank turns into "No tag".
        val tagValue = tags.joinToString().ifBlank { "No tag" }
        // The chip style and the tag color apply only when the list is non-empty.
        TagRow(
            icon = R.drawable.ic_ferris_wheel,
            label = "Tag",
            value = tagValue,
            color = if (tags.isEmpty()) ColorScheme.emptyTagColor() else ColorScheme.tagColor(),
            isChip = tags.isNotEmpty(),
            onClick = onClick,
        )
        HorizontalDivider(color = ColorScheme.dividerColor().copy(alpha = 0.75f))
        TagRow(
            icon = R.drawable.ic_hashtag,
            label = "Note",
            value = draft.editNote.ifBlank { "Voice entry" },
            onClick = onClick,
        )
        // The progress bar receives the coordinates and the draft's monthly budget goal, and
        // appears only while showLocation is false.
        if (!showLocation) {
            ProgressBar(latitude, longitude, draft.monthlyBudgetGoal)
        }
    }
}

/*
 * Renders one expense row: a selection indicator in selection mode, the category icon, title and
 * detail lines, the amount, and a chevron, with a details panel that expands below it. Three flags
 * set the layout metrics. In every when and if chain, compact is checked before tablet, and
 * compactReviewRows adds a separate date line. The caller owns the expanded and actionsVisible
 * states, which this function both reads and writes. Selection changes go back to the caller
 * through callbacks that receive the expense id.
 */
package app.expense.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.KeyboardArrowRight
import androidx.compose.material.icons.rounded.KeyboardArrowUp
import androidx.compose.material.icons.rounded.RadioButtonUnchecked
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.mutedIconColor
import app.theme.primaryTextColor
import app.theme.secondaryTextColor
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.categoryById
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
internal fun ExpenseItem(
    expense: Expense,
    title: String,
    amountText: String,
    amountColor: Color,
    amountFontSize: TextUnit,
    selectedColor: Color,
    separator: String,
    selectionMode: Boolean,
    selected: Boolean,
    compact: Boolean,
    tablet: Boolean,
    compactReviewRows: Boolean,
    showCategoryRow: Boolean,
    expanded: MutableState<Boolean>,
    actionsVisible: MutableState<Boolean>,
    onToggleSelect: (String) -> Unit,
    onEnterSelectionMode: (String) -> Unit,
    onEdit: (Expense) -> Unit,
    onDelete: (Expense) -> Unit,
) {
    // animateContentSize makes the row's height animate as the details panel opens and closes. The
    // click handler sits on the outer Column, so taps on the details area also reach it.
    Column(
        modifier = Modifier
            .animateContentSize()
            .combinedClickable(
                onLongClick = {
                    if (selectionMode) {
                        // In selection mode a long press acts like a tap and toggles this expense.
                        onToggleSelect(expense.id)
                    } else {
                        // Hides the action buttons before switching to selection mode. This is the
                        // same state that ExpenseDetails receives, so its actions do not stay open
                        // while the user is selecting.
                        actionsVisible.value = false
                        onEnterSelectionMode(expense.id)
                    }
                },
                onClick = {
                    if (selectionMode) onToggleSelect(expense.id) else expanded.value = !expanded.value
                },
            ),
    ) {
        Row(
            modifier = Modifier
                .heightIn(
                    min = when {
                        // Compact is checked first, so a row that is both compact and tablet gets
                        // 54dp. Tablet rows with compactReviewRows get 68dp, taller than plain
                        // tablet rows at 58dp, to fit the extra date line.
                        compact -> 54.dp
                        tablet && compactReviewRows -> 68.dp
                        tablet -> 58.dp
                        else -> 64.dp
                    },
                )
                .padding(
                    horizontal = if (compact) 10.dp else 12.dp,
                    vertical = if (compact) 5.dp else if (tablet) 6.dp else 10.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The indicator and its spacer appear only in selection mode, which shifts the rest of
            // the row to the right.
            if (selectionMode) {
                Icon(
                    if (selected) Icons.Rounded.CheckCircle else Icons.Rounded.RadioButtonUnchecked,
                    if (selected) "Selected" else "Not selected",
                    Modifier.size(22.dp),
                    tint = if (selected) selectedColor else mutedIconColor(),
                )
                Spacer(Modifier.width(if (tablet) 9.dp else 11.dp))
            }
            CategoryIcon(
                expense.categoryId,
                null,
                size = if (compact) 34.dp else if (tablet) 36.dp else 42.dp,
                iconSize = if (compact) 16.dp else if (tablet) 17.dp else 20.dp,
            )
            Spacer(Modifier.width(if (tablet) 9.dp else 11.dp))
            // weight(1f) gives the text column only the width left after the icon, amount and
            // chevron take theirs. A long title therefore ellipsizes instead of pushing the amount
            // off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    title,
                    color = primaryTextColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = if (compact) {
                        MaterialTheme.typography.titleSmall.copy(
                            fontWeight = FontWeight.Bold,
                            fontSize = 14.sp,
                            lineHeight = 18.sp,
                        )
                    } else if (tablet) {
                        MaterialTheme.typography.titleSmall.copy(
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 13.sp,
                            lineHeight = 17.sp,
                        )
                    } else {
                        MaterialTheme.typography.titleMedium
                    },
                )
                Spacer(Modifier.height(2.dp))
                // Shows either two colored labels or a single secondary-text line that joins
                // category, payment method and, optionally, the time.
                if (showCategoryRow) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val category = categoryById(expense.categoryId)
                        // Falls back to the secondary text color when the category color can't be parsed
                        val categoryColor = runCatching { Color(android.graphics.Color.parseColor(category.color)) }
                            .getOrDefault(secondaryTextColor())
                        // With weight(1f, fill = false), the category label shrinks when space is
                        // short, so the payment method label keeps its natural width. The category
                        // label does not stretch when there is spare room.
                        ColoredLabel(category.displayName, categoryColor, Modifier.weight(1f, fill = false))
                        ColoredLabel(
                            paymentMethodLabel(expense.paymentMethod),
                            paymentMethodColor(expense.paymentMethod),
                        )
                    }
                } else {
                    // With a separator of " · ", this produces "<category> · <payment> · 3:05 PM".
                    // The time is left out when compactReviewRows is on, because the extra line
                    // below already shows it. Locale.US keeps AM/PM in English whatever the device
                    // language is.
                    Text(
                        categoryById(expense.categoryId).displayName + separator +
                            paymentMethodLabel(expense.paymentMethod) +
                            (if (compactReviewRows) "" else separator + SimpleDateFormat("h:mm a", Locale.US).format(Date(expense.expenseDate))),
                        color = secondaryTextColor(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall.copy(
                            fontSize = if (compact) 11.5.sp else if (tablet) 10.5.sp else 12.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = if (compact) 15.sp else if (tablet) 14.sp else 17.sp,
                        ),
                    )
                }
                // Review rows add a second line with the abbreviated month, day and year, then the
                // separator and the time, all in a smaller 10.5sp font.
                if (compactReviewRows) {
                    Spacer(Modifier.height(1.dp))
                    Text(
                        SimpleDateFormat("MMM d, yyyy", Locale.US).format(Date(expense.expenseDate)) +
                            separator +
                            SimpleDateFormat("h:mm a", Locale.US).format(Date(expense.expenseDate)),
                        color = secondaryTextColor(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall.copy(
                            fontSize = 10.5.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 14.sp,
                        ),
                    )
                }
            }
            Spacer(Modifier.width(if (compact) 6.dp else 8.dp))
            // The amount gets no weight, so it is measured at its natural width. softWrap = false
            // with one line keeps it from wrapping.
            Text(
                amountText,
                color = amountColor,
                softWrap = false,
                maxLines = 1,
                style = when {
                    // Compact rows take their amount font size from the caller. Tablet rows size
                    // it from the text length, and all other rows use titleMedium.
                    compact -> MaterialTheme.typography.titleSmall.copy(
                        fontSize = amountFontSize,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 17.sp,
                    )
                    tablet -> {
                        MaterialTheme.typography.titleSmall.copy(
                            fontWeight = FontWeight.SemiBold,
                            fontSize = when {
                                // For example, a 13-character amount matches ">= 12" and gets
                                // 13sp. Fourteen or more characters get 12sp, and shorter amounts
                                // get 14.5sp.
                                amountText.length >= 14 -> 12.sp
                                amountText.length >= 12 -> 13.sp
                                else -> 14.5.sp
                            },
                            lineHeight = 18.sp,
                        )
                    }

                    else -> MaterialTheme.typography.titleMedium
                },
            )
            Spacer(Modifier.width(if (compact) 3.dp else 4.dp))
            // The chevron follows the expanded state: it points up while the details are open and
            // right while they are closed.
            Icon(
                if (expanded.value) Icons.Rounded.KeyboardArrowUp else Icons.Rounded.KeyboardArrowRight,
                null,
                tint = primaryTextColor(),
                modifier = Modifier.size(if (compact) 18.dp else 22.dp),
            )
        }
        // The details are shown only while the row is expanded. ExpenseDetails receives
        // actionsVisible, the same state that a long press clears.
        AnimatedVisibility(
            visible = expanded.value,
        ) {
            ExpenseDetails(expense, compact, onEdit, onDelete, actionsVisible)
        }
    }
}

/*
 * Draws the detail form for one entry as a padded column of labelled rows for title, category,
 * date, time, payment method, tag and note, with a divider before each row after the first, and
 * every row built with MoneyScreens.TitleHeader. Every displayed value and every callback comes in
 * through the constructor, so the class keeps no state of its own. The two MutableState<Boolean>
 * flags are shared with whoever built the instance: clicking a row sets its flag to open a
 * dropdown, and dismissing the dropdown clears it. invoke receives a Composer and an integer of
 * changed flags, and either composes the rows or skips the whole group.
 */
package app.expense.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors as AppColors
import app.ui.money.MoneyScreens
import app.functions.ComposeFunction2
import app.theme.AppTheme
import com.galvivik.app.domain.model.Tag

class TripDetailsContent(
    val textSize: Float,
    val dateClick: () -> Unit,
    val timeClick: () -> Unit,
    val title: String,
    val onTitleChange: (String) -> Unit,
    val categoryMenuExpanded: MutableState<Boolean>,
    val categoryId: String,
    val categoryName: String,
    val categoryOptions: List<DateChip>,
    val onCategorySelect: ComposeFunction2,
    val dateMillis: Long,
    val paymentMenuExpanded: MutableState<Boolean>,
    val paymentMethod: String,
    val onPaymentMethodChange: (String) -> Unit,
    val tags: List<Tag>,
    val onTagToggle: (Tag) -> Unit,
    val tagText: MutableState<String>,
    val tagSuggestions: List<Tag>,
    val notes: String,
    val onNotesChange: (String) -> Unit
) : ComposeFunction2 {
    /**
     * p1 must be the active Composer and p2 a Number holding the changed flags; any other types
     * fail the casts with an exception.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer: Composer = p1 as Composer
        // Composes unless bits 0–1 of p2 equal 0b10 while the composer is skipping; e.g. p2 = 2
        // with skipping true skips the group, while p2 = 0 or p2 = 3 always redraws.
        if ((p2 as Number).toInt() and 0b0011 != 0b0010 || !composer.skipping) {
            // The rows are composables: drawn through a composable lambda with this composer.
            val content: @Composable () -> Unit = {

            Column(
                modifier = Modifier.padding(horizontal = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title field is controlled: typing only calls onTitleChange, and the shown
                // text changes only when a new title is passed in.
                MoneyScreens.TitleHeader(
                    title = "Title",
                    textSize = textSize,
                    titleContent = {
                        BasicTextField(value = title, onValueChange = onTitleChange)
                    }
                )

                // Category picker.
                HorizontalDivider(color = AppColors.divider())
                // The Box gives the category row and its DropdownMenu one parent, so the menu
                // opens anchored at that row.
                Box(
                    modifier = Modifier
                ) {
                    // Clicking the row only sets the shared flag; the DropdownMenu below reads
                    // that same flag, which is how the click opens it.
                    MoneyScreens.TitleHeader(
                        title = "Category",
                        textSize = textSize,
                        modifier = Modifier
                            .clickable { categoryMenuExpanded.value = true },
                        titleContent = {
                            SplitValue(categoryId = categoryId, name = categoryName)
                        }
                    )

                    // Tapping outside or pressing back runs onDismissRequest, which clears the
                    // flag and hides the menu.
                    DropdownMenu(
                        expanded = categoryMenuExpanded.value,
                        onDismissRequest = { categoryMenuExpanded.value = false },
                    ) {
                        // Gets categoryMenuExpanded itself, not its value, so choosing an option can
                        // close the menu.
                        TabHost(
                            options = categoryOptions,
                            onSelect = onCategorySelect,
                            expanded = categoryMenuExpanded,
                        )
                    }
                }

                // Date button.
                HorizontalDivider(color = AppColors.divider())
                // Date and Time both format the single dateMillis value, so any change made
                // through dateClick or timeClick shows only once the caller passes a new
                // dateMillis.
                MoneyScreens.TitleHeader(
                    modifier = Modifier
                        .clickable(onClick = dateClick),
                    title = "Date",
                    textSize = textSize,
                    titleContent = {
                        Text(
                            text = UiFormatters.formatDate(dateMillis),
                            color = AppTheme.colorScheme.textPrimary,
                            fontSize = MoneyScreens.sp(14)
                        )
                    }
                )
                // Time button.
                HorizontalDivider(color = AppColors.divider())
                // Shows the time part of the same dateMillis used by the Date row above.
                MoneyScreens.TitleHeader(
                    modifier = Modifier
                        .clickable(onClick = timeClick),
                    title = "Time",
                    textSize = textSize,
                    titleContent = {
                        Text(
                            text = UiFormatters.formatTime(dateMillis),
                            color = AppTheme.colorScheme.textPrimary,
                            fontSize = MoneyScreens.sp(14)
                        )
                    }
                )

                // Payment method picker.
                HorizontalDivider(color = AppColors.divider())
                // Same anchoring as the category picker: the payment row and its menu share this
                // Box.
                Box(
                    modifier = Modifier
                ) {
                    MoneyScreens.TitleHeader(
                        title = "Payment",
                        textSize = textSize,
                        modifier = Modifier
                            .clickable { paymentMenuExpanded.value = true },
                        titleContent = {
                            Text(text = paymentMethod)
                        }
                    )

                    // Opened by the payment row's click handler and closed here on dismiss, both
                    // through paymentMenuExpanded.
                    DropdownMenu(
                        expanded = paymentMenuExpanded.value,
                        onDismissRequest = { paymentMenuExpanded.value = false },
                    ) {
                        // Receives paymentMenuExpanded so a selection can close the menu as well as
                        // report the chosen method.
                        payment(onPaymentMethodChange, paymentMenuExpanded)
                    }
                }

                // Tag input.
                HorizontalDivider(color = AppColors.divider())
                // TagInput receives the current tags, the toggle callback, the shared editable
                // tagText and the suggestion list, so the typed text survives recomposition in the
                // caller's state.
                MoneyScreens.TitleHeader(
                    title = "Tag", textSize = textSize,
                    titleContent = { TagInput(tags, onTagToggle, tagText, tagSuggestions) }
                )

                // Notes field.
                HorizontalDivider(color = AppColors.divider())
                // Controlled like the title field: edits go to onNotesChange and appear only when
                // new notes are passed in.
                MoneyScreens.TitleHeader(
                    title = "Note", textSize = textSize,
                    titleContent = {
                        BasicTextField(value = notes, onValueChange = onNotesChange)
                    }
                )
            }
            }
            // Runs the composable lambda directly with this composer and changed flags of 0.
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, 0)
        } else {
            // Leaves the previously composed rows in place when nothing needs redrawing.
            composer.skipToGroupEnd()
        }
        // ComposeFunction2 returns Any, so Unit is returned on both paths.
        return Unit
    }
}

/*
 * Gathers what an expense row uses beyond its own layout: a composition local for sharing, a
 * category badge overload that accepts a null modifier, a tinted pill label, and the details card
 * with its delete confirmation. LocalExpenseShare defaults to a lambda that does nothing, so Share
 * is inert unless an ancestor provides one. ExpenseDetails hands the same actionsVisible state to
 * the card and to the dialog; the dialog shows while it is true, and dismissing sets it back to
 * false.
 */
package app.expense.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.UiHelpers
import app.zendavel.Money
import com.galvivik.app.domain.model.Expense
import functions.OneArgAction

// The pieces the expense row (ExpenseItem.kt) names.

/** The share of the list a row sits in; the row's details card offers it (its own call hands no share on). */
val LocalExpenseShare = staticCompositionLocalOf<(Expense) -> Unit> { {} }

/** The category badge in the row's form: [size] is the badge, [iconSize] the glyph inside it. */
@Composable
fun CategoryIcon(categoryId: String, modifier: Modifier?, size: Dp, iconSize: Dp) =
    CategoryIcon(categoryId, modifier ?: Modifier, size, iconSize)

/** A small label (category, payment method) in [color] on a pill of the same colour, faint. */
@Composable
fun ColoredLabel(text: String, color: Color, modifier: Modifier = Modifier) =
    Surface(modifier, RoundedCornerShape(999.dp), color.copy(alpha = 0.11f)) {
        // The pill's fill is the text colour at 11% alpha, so one colour argument yields both. The
        // 999 dp corner radius rounds the ends fully at any height.
        Text(text, Modifier.padding(horizontal = 7.dp, vertical = 2.dp), color = color, maxLines = 1, style = MaterialTheme.typography.labelSmall)
    }

/**
 * An opened row's details card: SettingsSectionContent's expense card (ExpenseScreenLambda kind 0: date, payment,
 * status, tag, note, Share, Edit, Delete). Delete only asks ([actionsVisible]); the question, once answered yes,
 * deletes through [onDelete].
 */
@Composable
fun AnimatedVisibilityScope.ExpenseDetails(
    expense: Expense, compact: Boolean, onEdit: (Expense) -> Unit, onDelete: (Expense) -> Unit, actionsVisible: MutableState<Boolean>,
) {
    // LocalExpenseShare is read at this call, so the nearest provider above the row decides what
    // Share does.
    SettingsSectionContent(compact, LocalExpenseShare.current, expense, onEdit, actionsVisible).invoke(this, currentComposer, 0)
    if (actionsVisible.value) {
        // Dismissing only resets actionsVisible. Confirming goes through ExpenseActionLambda with
        // the expense, the same state, and onDelete wrapped to cast its argument back to Expense.
        UiHelpers.showConfirmDialog(
            title = "Delete this expense?",
            message = "${expense.title} - ${Money.formatCurrency(expense.amount)} will be removed from your history and monthly totals.",
            confirmLabel = "Delete expense", onConfirm = ExpenseActionLambda(OneArgAction { onDelete(it as Expense) }, expense, actionsVisible, 0),
            onDismiss = { actionsVisible.value = false },
            isDestructive = true,
            hint = "${Money.formatCurrency(expense.amount)} will be returned to your budget.",
        )
    }
}

/** The dropdown field's label (SearchContent variant 0); how it is formatted can't be told: the text as given. */
fun formatLabel(text: String): String = text

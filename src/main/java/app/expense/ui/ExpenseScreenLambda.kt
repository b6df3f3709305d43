/*
 * Draws one of three Compose layouts, picked by which constructor built the instance. Each
 * constructor records a kind code and packs its arguments into the untyped slots first to fourth
 * plus flag. invoke switches on kind and casts those slots back to the types that branch expects.
 * The slot each constructor fills must therefore match the cast in its branch. The instance never
 * changes its own fields. Callbacks run only on clicks, and the only state it writes is the
 * caller's MutableState, set by the delete button.
 */
package app.expense.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppPalette
import app.theme.accentColor
import app.theme.mutedColor
import app.theme.negativeColor
import app.theme.positiveColor
import app.theme.textPrimaryColor
import app.theme.textSecondaryColor
import app.theme.warningColor
import app.ui.components.ExpensesIcon
import app.ui.components.PrimaryButton
import app.ui.icons.IncomeIcon
import app.ui.icons.PremiumIcon
import app.ui.icons.SavingsIcon
import app.ui.money.MoneyTab
import app.ui.money.MoneyTabChip
import app.ui.paywall.UpgradeUiState
import com.galvivik.app.domain.model.Expense
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Composable content with three variants: the expense details card (kind 0),
 * the expenses/income/savings tab row (kind 1) and the subscription card (kind 2).
 */
class ExpenseScreenLambda {
    /**
     * Picks the branch in invoke: 0 is details and 1 is tabs. Any other value, which here is only
     * the 2 set by the subscription constructor, takes the else branch.
     */
    private val kind: Int
    /**
     * Slot meanings differ by kind. first holds onShare (kind 0, nullable), the selected MoneyTab
     * (kind 1) or UpgradeUiState (kind 2). second holds onEdit, the expenses click or the price
     * string. flag means compact for kinds 0 and 1 but monthly billing for kind 2.
     */
    private val first: Any?
    private val second: Any?
    private val flag: Boolean
    /**
     * third holds the Expense, the income click or the subscribe click. fourth holds the
     * delete-confirm MutableState, the savings click or the AppPalette.
     */
    private val third: Any?
    private val fourth: Any?

    constructor(state: UpgradeUiState, price: String, monthly: Boolean, onSubscribe: () -> Unit, palette: AppPalette) {
        // Kind 2 has no branch of its own; the else branch in invoke handles it.
        kind = 2
        first = state
        second = price
        flag = monthly
        third = onSubscribe
        fourth = palette
    }

    /**
     * The casts to function types and to MutableState<Boolean> are unchecked, because generic
     * arguments are erased. At runtime only the raw Function or MutableState type is checked, so a
     * wrongly typed slot would fail later, when it is used.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // The kind chosen at construction decides the whole layout; nothing here switches between
        // variants after construction.
        when (kind) {
            0 -> {
                // Compact mode shrinks the whole card. For example, padding drops from 14.dp to
                // 9.dp, spacing from 10.dp to 6.dp and button height from 44.dp to 36.dp.
                val compact = flag
                Column(
                    modifier = Modifier.padding(if (compact) 9.dp else 14.dp),
                    verticalArrangement = Arrangement.spacedBy(if (compact) 6.dp else 10.dp)
                ) {
                    // A null onShare removes the whole header row, titles and share button
                    // together, not just the button.
                    val onShare = first as ((Expense) -> Unit)?
                    val expense = third as Expense
                    if (onShare != null) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // weight(1f) gives the title column all width left over, which pushes
                            // the round share Surface to the row's end.
                            Column(modifier = Modifier.weight(1f)) {
                                Text(
                                    "Expense details",
                                    color = textPrimaryColor(),
                                    style = MaterialTheme.typography.labelLarge.copy(
                                        fontSize = if (compact) 11.sp else 13.sp,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                )
                                Text(
                                    "Share a polished summary image",
                                    color = textSecondaryColor(),
                                    style = MaterialTheme.typography.labelSmall
                                )
                            }
                            // The click passes the same Expense held in third, so sharing, editing
                            // and the displayed fields always refer to one record.
                            Surface(
                                onClick = { onShare(expense) },
                                shape = CircleShape,
                                color = accentColor().copy(alpha = 0.12f),
                                border = BorderStroke(1.dp, accentColor().copy(alpha = 0.28f))
                            ) {
                                ShareButtonLabel(compact)
                            }
                        }
                    }
                    Row {
                        // expenseDate is read as epoch milliseconds through Date(Long). The
                        // pattern is fixed to Locale.US month names, but the formatter uses the
                        // device's default time zone. A new SimpleDateFormat is built on every
                        // recomposition.
                        DetailItem(
                            "Date",
                            SimpleDateFormat("MMM d, yyyy", Locale.US).format(Date(expense.expenseDate)),
                            Modifier.weight(1f),
                            compact = compact
                        )
                        DetailItem(
                            "Payment",
                            paymentMethodLabel(expense.paymentMethod),
                            Modifier.weight(1f),
                            compact = compact
                        )
                    }
                    Row {
                        // Positional arguments here pass a value color before compact. Synced
                        // expenses get the positive color, and pending ones get the warning color.
                        DetailItem(
                            "Status",
                            if (expense.isSynced) "Synced" else "Pending sync",
                            Modifier.weight(1f),
                            if (expense.isSynced) positiveColor() else warningColor(),
                            compact
                        )
                        // Only the first tag is shown. With no tags, the label falls back to
                        // "None" in the muted color.
                        DetailItem(
                            "Tag",
                            expense.tags.firstOrNull()?.name ?: "None",
                            Modifier.weight(1f),
                            if (expense.tags.isNotEmpty()) accentColor() else mutedColor(),
                            compact
                        )
                    }
                    // The note block appears only when the note is neither null nor blank. A note
                    // of only spaces is hidden.
                    if (!expense.note.isNullOrBlank()) {
                        Column(verticalArrangement = Arrangement.spacedBy(1.dp)) {
                            Text(
                                "Note",
                                color = textSecondaryColor(),
                                style = MaterialTheme.typography.bodySmall.copy(
                                    fontSize = if (compact) 9.5.sp else 12.sp,
                                    lineHeight = if (!compact) 16.sp else 12.sp
                                )
                            )
                            Text(
                                expense.note,
                                color = textPrimaryColor(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = if (compact) 2 else Int.MAX_VALUE,
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    fontSize = if (compact) 11.5.sp else 14.sp,
                                    lineHeight = if (compact) 15.sp else 20.sp
                                )
                            )
                        }
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(if (compact) 8.dp else 10.dp)) {
                        // Unlike onShare, onEdit is cast as non-null, so the Edit button is always
                        // shown.
                        val onEdit = second as (Expense) -> Unit
                        OutlinedButton(
                            onClick = { onEdit(expense) },
                            modifier = Modifier.weight(1f).height(if (compact) 36.dp else 44.dp),
                            shape = RoundedCornerShape(9.dp),
                            colors = ButtonDefaults.outlinedButtonColors(contentColor = accentColor()),
                            border = BorderStroke(1.dp, accentColor())
                        ) {
                            EditButtonLabel(compact)
                        }
                        // Delete never removes anything itself. It only sets the caller's flag to
                        // true, leaving confirmation and the actual delete to whatever observes
                        // that state.
                        val showDeleteConfirm = fourth as MutableState<Boolean>
                        OutlinedButton(
                            onClick = { showDeleteConfirm.value = true },
                            modifier = Modifier.weight(1f).height(if (compact) 36.dp else 44.dp),
                            shape = RoundedCornerShape(9.dp),
                            colors = ButtonDefaults.outlinedButtonColors(contentColor = negativeColor()),
                            border = BorderStroke(1.dp, negativeColor())
                        ) {
                            DeleteButtonLabel(compact)
                        }
                    }
                }
            }
            1 -> {
                // When compact, the row fills the width and each chip takes an equal weight(1f)
                // share. When not compact, the row and chips wrap their content. Padding and
                // spacing also switch, 4.dp versus 3.dp.
                val compact = flag
                Row(
                    modifier = (if (compact) Modifier.fillMaxWidth() else Modifier).padding(if (compact) 4.dp else 3.dp),
                    horizontalArrangement = Arrangement.spacedBy(if (compact) 4.dp else 3.dp)
                ) {
                    // A chip is marked selected by equality with its MoneyTab constant, so exactly
                    // one chip is highlighted for any tab value.
                    val selectedTab = first as MoneyTab
                    MoneyTabChip(
                        "Expenses",
                        ExpensesIcon,
                        selectedTab == MoneyTab.EXPENSES,
                        negativeColor(),
                        second as () -> Unit,
                        if (compact) Modifier.weight(1f) else Modifier,
                        compact
                    )
                    MoneyTabChip(
                        "Income",
                        IncomeIcon,
                        selectedTab == MoneyTab.INCOME,
                        positiveColor(),
                        third as () -> Unit,
                        if (compact) Modifier.weight(1f) else Modifier,
                        compact
                    )
                    // Savings is tinted with the theme's primary color. Expenses and Income use
                    // the app's negative and positive colors instead.
                    MoneyTabChip(
                        "Savings",
                        SavingsIcon,
                        selectedTab == MoneyTab.SAVINGS,
                        MaterialTheme.colorScheme.primary,
                        fourth as () -> Unit,
                        if (compact) Modifier.weight(1f) else Modifier,
                        compact
                    )
                }
            }
            else -> {
                Column(
                    modifier = Modifier.padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The icon tile is painted with a linear gradient from the palette's start
                        // color to its end color, clipped to 10.dp rounded corners.
                        val palette = fourth as AppPalette
                        Box(
                            modifier = Modifier
                                .size(36.dp)
                                .background(
                                    Brush.linearGradient(listOf(palette.gradientStart, palette.gradientEnd)),
                                    RoundedCornerShape(10.dp)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // contentDescription is null, so accessibility services treat the icon
                            // as decorative.
                            Icon(
                                PremiumIcon,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = Color.White
                            )
                        }
                        Spacer(Modifier.width(10.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                "Subscribe with Google Play",
                                color = mutedColor(),
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.labelMedium
                            )
                            Text(
                                "Secure, cancel anytime",
                                color = textSecondaryColor(),
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                    // While a purchase is in progress, the label is the opening message. Otherwise
                    // it is built from the price string and flag. For example, price "4.99" with
                    // flag true gives "Subscribe — 4.99 / month", and with flag false it gives
                    // "Subscribe — 4.99 / year".
                    val state = first as UpgradeUiState
                    val label = if (state.purchaseInProgress) {
                        "Opening Google Play\u2026"
                    } else {
                        "Subscribe \u2014 " + (second as String) + " / " + (if (flag) "month" else "year")
                    }
                    // All four conditions must hold for the button to work. Play Billing must be
                    // available, the plan must not already be Plus, no purchase may be in
                    // progress, and state.playPrice must be non-null. The label itself shows the
                    // separately passed price string, not playPrice.
                    val enabled = state.playBillingAvailable && !state.plan.isPlus && !state.purchaseInProgress &&
                        state.playPrice != null
                    PrimaryButton(text = label, onClick = third as () -> Unit, enabled = enabled)
                    Text(
                        "Billed through your Google account. Manage or cancel anytime in the Play Store.",
                        modifier = Modifier.fillMaxWidth(),
                        color = textSecondaryColor(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }

    /**
     * Tabs variant: compact goes to flag, the selected tab to first, and the three click handlers
     * to second, third and fourth, in chip order.
     */
    constructor(compact: Boolean, selectedTab: MoneyTab, onExpensesClick: () -> Unit, onIncomeClick: () -> Unit, onSavingsClick: () -> Unit) {
        kind = 1
        flag = compact
        first = selectedTab
        second = onExpensesClick
        third = onIncomeClick
        fourth = onSavingsClick
    }

    /**
     * Details variant: the slots are assigned out of order, with third filled before second, but
     * each slot still matches its cast in branch 0.
     */
    constructor(compact: Boolean, onShare: ((Expense) -> Unit)?, expense: Expense, onEdit: (Expense) -> Unit, showDeleteConfirm: MutableState<Boolean>) {
        kind = 0
        flag = compact
        first = onShare
        third = expense
        second = onEdit
        fourth = showDeleteConfirm
    }
}

/*
 * Draws fixed list entries chosen by an index set at construction: a loading placeholder, an
 * ErrorCard with a set title and message, or a MONTHLY BREAKDOWN label. invoke never reads its
 * first argument, switches on the index, and in every branch skips when the change flags allow it.
 * The companion holds one shared instance for each index from 0 to 7, so callers reuse these
 * objects instead of building new ones.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.expense.ui2

import Q0.*

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.ErrorCard
import app.theme.errorTint
import app.theme.mutedTint
import app.theme.sectionLabelColor

/**
 * Indexes 0 and 3 both draw the loading placeholder, and any value outside 0 to 6, such as the 7
 * used by nothingToTotal, reaches the else branch.
 */
class TransactionListItems(
    private val index: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val p2 = p2 as Composer
        val p3 = (p3 as Number).toInt()
        when (index) {
            0, 3 -> {
                // Skipped only when the flags masked with 0x11 equal 16 and the composer allows
                // skipping. Example: p3 = 16 may skip, while p3 = 17 masks to 17 and is always
                // redrawn.
                if (p3 and 0x11 == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    LoadingPlaceholder(0, p2)
                }
            }
            1 -> {
                if (p3 and 0x11 == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    // Load failures use errorTint and ask the user to pull down to retry; the
                    // empty states for income and totals use mutedTint instead.
                    ErrorCard("History unavailable", "Your saved transactions could not be loaded. Pull down to try again.", Modifier.padding(16.dp, 8.dp), 0, errorTint(p2), p2, 438, 8
                    )
                }
            }
            2 -> {
                if (p3 and 0x11 == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    // Unlike the other cards, this one passes 0L where the others pass a theme
                    // tint, and 24 instead of 8 as the last argument.
                    ErrorCard("No matching transactions", "Try another period, category, or search.", Modifier.padding(16.dp, 8.dp), 0, 0L, p2, 438, 24
                    )
                }
            }
            4 -> {
                if (p3 and 0x11 == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    ErrorCard("Income unavailable", "Your income entries could not be loaded. Pull down to try again.", Modifier.padding(16.dp, 8.dp), 0, errorTint(p2), p2, 438, 8
                    )
                }
            }
            5 -> {
                if (p3 and 0x11 == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    ErrorCard("No income entries", "Add an income entry using the + button.", Modifier.padding(16.dp, 8.dp), 0, mutedTint(p2), p2, 438, 8
                    )
                }
            }
            6 -> {
                if (p3 and 0x11 == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    val labelModifier = Modifier.padding(22.dp, 8.dp)
                    val labelColor = sectionLabelColor(p2)
                    // bodySmall is taken from the Typography read through S.x2_2.a, then passed
                    // with 11.sp, 15.sp and V0.z_2.B to Q0.J_2.a to build the label style.
                    val baseStyle = (p2.consume(S.x2_2.a) as Typography).bodySmall
                    Text(
                        "MONTHLY BREAKDOWN", labelModifier, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null,
                        Q0.J_2.a(baseStyle, 0L, 11.sp, V0.z_2.B, null, null, 0L, 15.sp, null, null, 16646137),
                        p2, 54, 0, 65528
                    )
                }
            }
            else -> {
                if (p3 and 0x11 == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    ErrorCard("Nothing to total yet", "Once you log income and expenses, your monthly savings appear here automatically.", Modifier.padding(16.dp, 8.dp), 0, mutedTint(p2), p2, 438, 8
                    )
                }
            }
        }
    }

    companion object {
        @JvmField
        val loadingHistory: TransactionListItems = TransactionListItems(0)

        @JvmField
        val historyError: TransactionListItems = TransactionListItems(1)

        @JvmField
        val noMatchingHistory: TransactionListItems = TransactionListItems(2)

        @JvmField
        val loadingIncome: TransactionListItems = TransactionListItems(3)

        @JvmField
        val incomeError: TransactionListItems = TransactionListItems(4)

        @JvmField
        val noIncome: TransactionListItems = TransactionListItems(5)

        @JvmField
        val monthlyBreakdown: TransactionListItems = TransactionListItems(6)

        @JvmField
        val nothingToTotal: TransactionListItems = TransactionListItems(7)
    }
}

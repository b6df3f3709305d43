/*
 * Draws a compact row for one category: an icon picked by the category id, then a column with a
 * shortened name and the amount as currency, each on a single line. The whole row is left out only
 * when the low two bits of changed equal 2 and the composer is skipping.
 */
package app.expense.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import com.galvivik.app.domain.model.Category
import app.zendavel.Money
import components.CategoryIcons as TransactionFormKt
import app.theme.ThemeColors

class CategoryTotalRow(
    private val category: Category,
    private val amount: Double
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Called as a composable lambda (composer, changed): the body runs in the composer's composition.
        val content: @Composable () -> Unit = {
        if ((changed and 3) != 2 || composer.skipping.not()) {
            Row(
                modifier = Modifier.padding(horizontal = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TransactionFormKt.CategoryIcon(category.id, null, 24, 13, composer, 3456)
                Spacer(modifier = Modifier.width(4.dp))
                // Weight 1 gives the text column all the width left after the icon and the 4dp
                // spacer, so long text is cut at the row's edge instead of widening the row.
                Column(modifier = Modifier.weight(1f)) {
                    // Show only the part of the name before " &"
                    val raw = category.displayName
                    // For "Food & Drinks" the cut is at index 4 and the title is "Food". A name
                    // without " &" keeps its full text, and a name that starts with " &" becomes
                    // empty.
                    val cut = raw.indexOf(" &")
                    val title = if (cut == -1) raw else raw.substring(0, cut)
                    Text(
                        text = title,
                        color = ThemeColors.textPrimary(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall.copy(
                            fontSize = 9.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 11.sp
                        )
                    )
                    // The amount is formatted as currency and clipped to one line instead of
                    // ellipsized.
                    Text(
                        text = Money.formatCurrency(amount),
                        color = ThemeColors.textSecondary(),
                        overflow = TextOverflow.Clip,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall.copy(
                            fontSize = 9.5.sp,
                            lineHeight = 12.sp
                        )
                    )
                }
            }
        }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/*
 * Draws the spending breakdown from a WhereDidMoneyGoResponse. It shows a header with the total
 * and an optional change against the previous period, then an optional narrative line. Each
 * category then gets a row with its amount, its share and a bar whose filled width shows that
 * share. Nothing is stored here. A tap on a category hands its id, which may be null, straight to
 * the caller.
 */
package app.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors as AppColors
import app.zendavel.Money
import com.galvivik.app.data.remote.dto.WhereDidMoneyGoResponse

/** The "where did my money go" breakdown body. */
object AmountSections {

    /**
     * Total and change against the previous period, then one row per category with its share as a
     * bar in [tint]; tapping a row hands on that category's id.
     */
    @Composable
    fun CategoryBreakdown(response: WhereDidMoneyGoResponse, tint: Color, onCategoryClick: (String?) -> Unit) {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The total takes the leftover width, so the change text sits at the right edge.
                Text(
                    Money.formatCurrency(response.total),
                    modifier = Modifier.weight(1f),
                    color = AppColors.primary(),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
                // Only a positive value gets a leading "+". A negative keeps its own "-", and zero
                // has no sign.
                response.deltaPercent?.let { percent ->
                    Text(
                        "${if (percent > 0) "+" else ""}$percent% vs previous",
                        color = AppColors.secondary(),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // Null, empty and whitespace-only narratives are all skipped.
            response.narrative?.takeIf { it.isNotBlank() }?.let {
                Text(it, color = AppColors.secondary(), style = MaterialTheme.typography.bodySmall)
            }
            // Categories are drawn in the order the response gives, without keys.
            response.categories.forEach { category ->
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clickable { onCategoryClick(category.categoryId) }
                        .padding(vertical = 4.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Row(Modifier.fillMaxWidth()) {
                        // The name takes the leftover width, so the amount and share line up at
                        // the right.
                        Text(category.display, modifier = Modifier.weight(1f), color = AppColors.textPrimary(), style = MaterialTheme.typography.bodyMedium)
                        Text(
                            "${Money.formatCurrency(category.total)} \u00b7 ${category.percent}%",
                            color = AppColors.secondary(),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // The track is the tint at 14% alpha, and the fill over it is the full tint,
                    // both 6 dp tall.
                    Box(Modifier.fillMaxWidth().height(6.dp).background(tint.copy(alpha = 0.14f), RoundedCornerShape(3.dp))) {
                        Box(
                            Modifier
                                .fillMaxWidth(category.percent.coerceIn(0, 100) / 100f)
                                .height(6.dp)
                                .background(tint, RoundedCornerShape(3.dp)),
                        )
                    }
                }
            }
        }
    }
}

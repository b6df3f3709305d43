/*
 * Draws a summary card for one tag: a star icon in a circle tinted with the tag colour, a heading,
 * and a sentence giving the tag's share of all tagged spending, its formatted total and its entry
 * count. When the share reaches 0.4, a tinted panel holding DominantTagHint is added below.
 */
package app.tags.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.secondaryTextColor
import app.theme.sectionLabelColor
import com.galvivik.app.domain.model.Tag

class TagUsageSummary(
    private val share: Double,
    private val tagColor: Color,
    private val tag: Tag,
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The circle uses the tag colour at 14% alpha behind the full-colour icon.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(tagColor.copy(alpha = 0.14f), CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.Rounded.Star,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = tagColor,
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
                // Weight 1 gives the text column all the row width left after the icon and spacer,
                // so long text wraps instead of overflowing.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = "Biggest tag this far",
                        color = sectionLabelColor(),
                        style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold),
                    )
                    val name = tag.name
                    // share is treated as a fraction, and toInt truncates, so 0.456 gives 45, not
                    // 46.
                    val pct = (100 * share).toInt()
                    val totalSpent = tag.expenseTotal.formatAmount()
                    val count = tag.expenseCount
                    // Only a count of exactly 1 is singular, so a count of 0 reads as 0 entries.
                    val expenseWord = if (tag.expenseCount == 1) "entry" else "entries"
                    // Example: name Food, share 0.456 and count 3 give “Food” is 45% of everything
                    // you've tagged — followed by the total and "across 3 entries."
                    val lead = "\u201c$name\u201d is $pct% of everything you've tagged \u2014 " +
                        "$totalSpent across $count $expenseWord."
                    Text(
                        text = lead,
                        color = secondaryTextColor(),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // The hint appears at 0.4 and above, where the sentence reads 40% or more. A share of
            // 0.399 shows 39% and no hint.
            if (share >= 0.4) {
                Spacer(modifier = Modifier.height(10.dp))
                Surface(
                    shape = RoundedCornerShape(12.dp),
                    color = tagColor.copy(alpha = 0.08f),
                ) {
                    DominantTagHint()
                }
            }
        }
    }
}

/*
 * Renders an expandable card. Its clickable header row holds a tinted chart badge, a title, a
 * subtitle built from the response's range label, and a chevron whose rotation comes from a
 * caller-owned State. The caller controls expansion entirely: isExpanded sets the chevron's
 * description and whether the body is shown, and a tap only calls onClick. The body is handed to
 * ComposableContentLambda, together with showDetails, the response, the accent colour and
 * onToggle.
 */
package app.expense.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ExpandMore
import androidx.compose.material.icons.rounded.PieChart
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors as ColorScheme
import com.galvivik.app.data.remote.dto.WhereDidMoneyGoResponse

class WhereDidMoneyGoCard(
    private val onClick: () -> Unit,
    private val isExpanded: Boolean,
    private val accentColor: Color,
    private val response: WhereDidMoneyGoResponse?,
    private val arrowRotation: State<Float>,
    private val showDetails: Boolean,
    private val onToggle: (String?) -> Unit
) {
    @Composable
    operator fun invoke() {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // One accent colour gives both shades of the badge: 14% alpha for the rounded
                // background and full strength for the icon tint.
                Box(
                    modifier = Modifier
                        .size(34.dp)
                        .background(accentColor.copy(alpha = 0.14f), RoundedCornerShape(11.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Rounded.PieChart,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = accentColor
                    )
                }
                Spacer(modifier = Modifier.width(10.dp))
                // weight(1f) makes the text column take the width left after the badge, the spacer
                // and the chevron, which keeps the chevron at the end of the row.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = "Where did my money go?",
                        color = ColorScheme.textPrimary(),
                        style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.ExtraBold)
                    )
                    // Capitalises only the first character, so "last 30 days" becomes "Last 30
                    // days". A null response, range or label falls back to "This month".
                    val rangeLabel = response?.range?.label?.replaceFirstChar { char -> char.uppercase() } ?: "This month"
                    Text(
                        text = "$rangeLabel \u00b7 biggest hitters at a glance",
                        color = ColorScheme.textSecondary(),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // arrowRotation.value is read during composition, so this card recomposes whenever
                // the caller changes the rotation. The degrees come entirely from the caller.
                Icon(
                    imageVector = Icons.Rounded.ExpandMore,
                    contentDescription = if (isExpanded) "Collapse" else "Expand",
                    modifier = Modifier
                        .size(22.dp)
                        .rotate(arrowRotation.value),
                    tint = ColorScheme.textTertiary()
                )
            }
            // Because this call sits inside a Column, the Column overload applies, and by default
            // the body fades while expanding and shrinking vertically.
            AnimatedVisibility(visible = isExpanded) {
                // The lambda object is built and called at once with the AnimatedVisibilityScope,
                // the current composer and 0. accentColor.value is the colour's packed ULong,
                // passed on as a Long with the same bits.
                ComposableContentLambda(showDetails, response, accentColor.value.toLong(), onToggle, 0)(this, currentComposer, 0)
            }
        }
    }
}

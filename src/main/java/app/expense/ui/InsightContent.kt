/*
 * Draws two kinds of insight UI from values the caller passes in, and holds no state of its own.
 * InsightContent puts a tinted icon tile beside a bold title, the insight's message and, when
 * there is one, a suggestion chip. InsightSubtitle stacks a small icon over a one-line label and a
 * one-line detail, centred in a narrow column. Both take a single accent colour and reuse it at
 * low alpha for backgrounds and at full strength for icons and text.
 */
package app.expense.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.textPrimary
import app.theme.textSecondary
import com.galvivik.app.data.remote.dto.InsightDto

/**
 * The title comes from text, not from the insight; only message and suggestion are read from
 * insight. The colour is used four ways: tile fill at 14% alpha, icon tint, title colour, and the
 * chip fill at 8% alpha with text at full strength.
 */
@Composable
fun InsightContent(
    color: Color,
    icon: ImageVector,
    text: String,
    insight: InsightDto
) {
    Row(Modifier.padding(14.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // The icon has a null content description, so screen readers skip it and rely on the title
        // text.
        Box(
            Modifier.size(40.dp).background(color.copy(alpha = 0.14f), RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center
        ) { Icon(icon, null, tint = color, modifier = Modifier.size(20.dp)) }
        // weight(1f) gives this column all width left after the 40dp tile and 12dp gap, so a long
        // message wraps instead of pushing the tile out.
        Column(Modifier.weight(1f)) {
            Text(
                text,
                style = MaterialTheme.typography.titleSmall.copy(fontSize = 14.sp, fontWeight = FontWeight.Bold),
                color = color
            )
            Spacer(Modifier.height(3.dp))
            Text(
                insight.message,
                style = MaterialTheme.typography.bodyMedium.copy(fontSize = 13.sp, lineHeight = 18.sp),
                color = textPrimary()
            )
            // The chip and its spacer appear only when suggestion is non-null and has a
            // non-whitespace character; null, "" or "   " all skip both, leaving no empty 8dp gap.
            insight.suggestion?.takeIf { it.isNotBlank() }?.let {
                Spacer(Modifier.height(8.dp))
                Surface(shape = RoundedCornerShape(10.dp), color = color.copy(alpha = 0.08f)) {
                    Text(it, style = MaterialTheme.typography.bodySmall, color = color, modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp))
                }
            }
        }
    }
}

@Composable
fun InsightSubtitle(
    icon: ImageVector,
    color: Color,
    text: String,
    detail: String
) {
    Column(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(icon, null, modifier = Modifier.size(17.dp), tint = color)
        // The label is cut to one line with an ellipsis; the detail below is also one line but
        // uses the default clip, so it is cut without an ellipsis.
        Text(
            text = text,
            style = MaterialTheme.typography.labelMedium.copy(fontSize = 11.5.sp, fontWeight = FontWeight.Bold),
            color = textPrimary(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Text(
            text = detail,
            style = MaterialTheme.typography.labelSmall.copy(fontSize = 9.5.sp),
            color = textSecondary(),
            maxLines = 1
        )
    }
}

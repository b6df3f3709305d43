/*
 * Renders one text label in one of four Compose layouts, chosen by kind. What selected changes
 * depends on the layout: the text color, the font weight or a trailing check icon. The
 * two-argument constructor fixes kind at 3, which reaches the row layout in the else branch. Kinds
 * 0 and 2 clip to one line with an ellipsis, while kind 1 draws a centered 16sp label with no line
 * limit.
 */
package app.expense.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors as AppColors
import com.galvivik.app.R

// kind selects the layout the label is drawn in; kind 3 is a row with an optional check icon
class AssistantTextContent(
    val kind: Int,
    val text: String,
    val selected: Boolean
) {

    /**
     * The two-argument form always yields kind 3; for example, AssistantTextContent("Food", true)
     * draws the row with the check icon.
     */
    constructor(text: String, selected: Boolean) : this(3, text, selected)

    @Composable
    operator fun invoke() {
        // Every kind outside 0..2 uses the row layout, not only 3.
        when (kind) {
            // Kind 0 reads AppColors.selectedText as a property when selected, and otherwise calls
            // onSurfaceVariant().
            0 -> Text(
                text,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 7.dp),
                color = if (selected) AppColors.selectedText else AppColors.onSurfaceVariant(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge
            )
            // Kind 1 changes only the color when selected, primary instead of onSurfaceVariant.
            // With no maxLines, long text wraps.
            1 -> Box(contentAlignment = Alignment.Center) {
                Text(
                    text,
                    color = if (selected) AppColors.primary() else AppColors.onSurfaceVariant(),
                    fontSize = 16.sp
                )
            }
            // Kind 2 has only 4dp of horizontal padding and none vertically, which suits tight
            // slots.
            2 -> Box(
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 0.dp),
                contentAlignment = Alignment.Center
            ) {
                // The font is 10sp on a 13sp line height. Selection swaps the weight between
                // V0.z_2.C and V0.z_2.B, and the color stays onSurface either way.
                Text(
                    text,
                    color = AppColors.onSurface(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall.copy(
                        fontSize = 10.sp,
                        fontWeight = if (selected) V0.z_2.C else V0.z_2.B,
                        lineHeight = 13.sp
                    )
                )
            }
            else -> Row(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the label all the row width the icon leaves free, so the icon
                // stays at the end even for short text.
                Text(
                    text,
                    modifier = Modifier.weight(1f),
                    color = AppColors.onSurface(),
                    style = MaterialTheme.typography.titleSmall
                )
                // When selected is false no icon is composed and the label fills the row. A null
                // contentDescription makes accessibility services skip the icon.
                if (selected) Icon(
                    painter = painterResource(R.drawable.outline_check_circle_24),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}

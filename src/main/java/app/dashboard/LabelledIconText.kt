/*
 * Draws an icon above a small label. Both are tinted with the accent color when selected and the
 * secondary text color otherwise, and the label is semibold when selected and medium otherwise.
 */
package app.dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.accentColor
import app.theme.secondaryTextColor

@Composable
fun LabelledIconText(
    iconRes: Int,
    selected: Boolean,
    label: String,
) {
    // The color is picked once so the icon tint and the text color always match.
    val color = if (selected) {
        accentColor()
    } else {
        secondaryTextColor()
    }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The content description is null, so the label text below is what accessibility services
        // read.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(17.dp),
            tint = color,
        )
        Spacer(modifier = Modifier.height(7.dp))
        Text(
            text = label,
            style = MaterialTheme.typography.labelSmall.copy(
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
            ),
            color = color,
        )
    }
}

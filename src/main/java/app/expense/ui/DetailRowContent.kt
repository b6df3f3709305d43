/*
 * Lays out a detail row's content inside a Row in one of two forms chosen by isTime. The time form
 * shows a bordered chip, a spacer and the timestamp's clock time. The date form shows a drawable
 * through ImageIcon and then formatDate's text. In both forms the text takes all leftover width
 * with weight(1f), which pushes a 17dp trailing arrow to the row's end. detailIconContent builds,
 * for one tint, a reusable composable that draws any 22dp drawable resource passed to it later.
 */
package app.expense.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.Surface
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.chipBorderColor
import app.theme.chipColor
import app.theme.textColor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun RowScope.DetailRowContent(
    timestamp: Long,
    isTime: Boolean = false
) {
    if (isTime) {
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = chipColor,
            border = BorderStroke(1.dp, chipBorderColor)
        ) {
            Box(modifier = Modifier)
        }
        Spacer(modifier = Modifier.width(8.dp))
        // For example, an epoch-millis timestamp falling at 13:05 in the device's default time
        // zone shows "1:05 PM". Locale.US keeps the AM/PM text the same whatever the device
        // language is.
        Text(
            text = SimpleDateFormat("h:mm a", Locale.US).format(Date(timestamp)),
            modifier = Modifier.weight(1f),
            color = textColor,
            style = MaterialTheme.typography.bodyMedium
        )
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.size(17.dp),
            tint = textColor
        )
    } else {
        // Unlike the time branch, this branch puts no spacer between the icon and the text.
        ImageIcon(2131230839)
        Text(
            text = formatDate(timestamp),
            modifier = Modifier.weight(1f),
            color = textColor,
            style = MaterialTheme.typography.bodyMedium
        )
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.size(17.dp),
            tint = textColor
        )
    }
}

// Draws the drawable resource it receives, tinted with the given color
fun detailIconContent(tint: Color): @Composable (Int) -> Unit = { iconRes ->
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.size(22.dp),
        tint = tint
    )
}

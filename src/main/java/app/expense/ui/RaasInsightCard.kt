/*
 * Renders a centred card: an icon tile loaded from a drawable resource, a message in title style,
 * and a centre-aligned caption. It is declared on ColumnScope, so it can only be called inside a
 * Column. The accent colour tints both the tile background and the icon.
 */
package app.expense.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.textPrimary
import app.theme.textSecondary

/**
 * iconRes must be a drawable resource id that painterResource can load, because it is loaded
 * during composition.
 */
@Composable
fun ColumnScope.RaasInsightCard(
    accentColor: Color,
    message: String,
    caption: String,
    iconRes: Int
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 52dp tile is filled with the accent at 11% alpha and centres a 26dp icon at full
        // accent strength.
        Box(
            modifier = Modifier
                .size(52.dp)
                .background(
                    accentColor.copy(alpha = 0.11f),
                    RoundedCornerShape(14.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(26.dp),
                tint = accentColor
            )
        }
        // horizontalAlignment centres the message as a block, but its wrapped lines keep default
        // start alignment. The caption below sets TextAlign.Center, so each of its wrapped lines
        // is centred.
        Text(
            text = message,
            style = MaterialTheme.typography.titleMedium,
            color = textPrimary()
        )
        Text(
            text = caption,
            style = MaterialTheme.typography.bodySmall,
            color = textSecondary(),
            textAlign = TextAlign.Center
        )
    }
}

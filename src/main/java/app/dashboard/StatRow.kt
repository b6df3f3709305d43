package app.dashboard

import app.theme.cardSurfaceColor
import app.theme.secondaryTextColor
import app.theme.primaryTextColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Linha de estatística compacta com ícone, rótulo e valor. */
fun StatRow(
    icon: ImageVector,
    valueColor: Color,
    label: String,
    valueFontSize: TextUnit,
    value: String,
): @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 26dp tile with 8dp corners, filled with the card surface colour at 86% alpha, holds a
        // 17dp icon.
        Box(
            modifier = Modifier
                .size(26.dp)
                .background(cardSurfaceColor().copy(alpha = 0.86f), RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // The icon vector comes from the parameter named icon. It has no content
            // description because the label beside it carries the meaning.
            Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(17.dp), tint = valueColor)
        }
        Spacer(Modifier.width(5.dp))
        // Weight 1f gives the texts only the width left after the tile and the 5dp spacer, so a
        // long value cannot widen the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = label,
                color = secondaryTextColor(),
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall.copy(
                    fontSize = 10.5.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 13.sp,
                ),
            )
            // The font size comes from valueFontSize. With softWrap off and maxLines 1, the value
            // stays on one line and is clipped at the edge, never ellipsized.
            Text(
                text = value,
                color = primaryTextColor(),
                overflow = TextOverflow.Clip,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = valueFontSize,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 17.sp,
                ),
            )
        }
    }
}

package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.TrendingUp
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.material.icons.rounded.Insights
import androidx.compose.material.icons.rounded.Mic
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.textPrimary

/** The voice glyph (Material Rounded.Mic). */
object PercentFormatter {
    fun voiceIcon(): ImageVector = Icons.Rounded.Mic
}

/** The insights and priority-AI glyphs (Material Rounded.Insights, Rounded.AutoAwesome). */
object ListComposables {
    fun insightsIcon(): ImageVector = Icons.Rounded.Insights
    fun priorityIcon(): ImageVector = Icons.Rounded.AutoAwesome
}

/** The trend glyph of a status pill (Material AutoMirrored Rounded.TrendingUp). */
object StatusIcons {
    fun trendIcon(): ImageVector = Icons.AutoMirrored.Rounded.TrendingUp
}

/** One feature line: the icon in a tile tinted with [color], then the text. */
@Composable
fun FeatureRow(icon: ImageVector, text: String, color: Color) {
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(28.dp).background(color.copy(alpha = 0.14f), RoundedCornerShape(9.dp)), contentAlignment = Alignment.Center) {
            Icon(icon, null, Modifier.size(16.dp), tint = color)
        }
        Text(text, color = textPrimary(), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
    }
}

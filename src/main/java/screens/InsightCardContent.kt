package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.textPrimary
import app.theme.textSecondary
import com.galvivik.app.data.remote.dto.InsightDto

/**
 * Body of an InsightCard's surface: the [icon] on a tint of the [accentColor] (packed), the
 * [title], the insight's message and, where it has one, its suggestion in the accent colour.
 */
class InsightCardContent(
    private val accentColor: Long,
    private val icon: ImageVector,
    private val title: String,
    private val insight: InsightDto,
) : (Composer, Int) -> Unit {

    @Composable
    fun Content() {
        val accent = Color(accentColor.toULong())
        Row(modifier = Modifier.padding(14.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Box(
                modifier = Modifier.size(40.dp).background(accent.copy(alpha = 0.12f), RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = accent)
            }
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(title, style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold), color = textPrimary())
                Text(insight.message, style = MaterialTheme.typography.bodySmall, color = textSecondary())
                val suggestion = insight.suggestion
                if (!suggestion.isNullOrBlank()) {
                    Text(suggestion, style = MaterialTheme.typography.bodySmall, color = accent)
                }
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

package history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Box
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
import app.theme.appColors

/** The history summary's stat cells (entries, spent, average) and the thin divider between them. */
object HistoryStats {

    /** One stat: its icon and value in [color], the label below in the secondary text colour. */
    @Composable
    fun StatItem(color: Color, modifier: Modifier, value: String, label: String, icon: ImageVector) {
        Column(modifier = modifier.padding(vertical = 6.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size(18.dp))
            Text(value, color = color, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold, maxLines = 1)
            Text(label, color = Color(appColors().textSecondary.toULong()), style = MaterialTheme.typography.labelSmall)
        }
    }

    @Composable
    fun StatDivider() {
        Box(Modifier.width(1.dp).height(36.dp).background(Color(appColors().border.toULong())))
    }

    /** The form the merged lambdas call, with their composer. */
    @JvmStatic
    fun StatItem(changed: Int, color: Long, composer: Composer, modifier: Modifier, value: String, label: String, icon: ImageVector) {
        val content: @Composable () -> Unit = { StatItem(Color(color.toULong()), modifier, value, label, icon) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun StatDivider(changed: Int, composer: Composer) {
        val content: @Composable () -> Unit = { StatDivider() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

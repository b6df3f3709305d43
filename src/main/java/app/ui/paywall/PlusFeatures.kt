/*
 * Lists the three Plus features and draws one feature as a row. The list order is the display
 * order, and each row reads only its feature's icon, title and subtitle.
 */
package app.ui.paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.material.icons.rounded.Insights
import androidx.compose.material.icons.rounded.Mic
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.textPrimary
import app.theme.textSecondary

/** What Plus adds, in the order the features card lists them. */
val plusFeatures: List<PlusFeature> = listOf(
    PlusFeature(Icons.Rounded.Mic, "Unlimited voice & smart-fill", "Speak or type as many entries as you like."),
    PlusFeature(Icons.Rounded.Insights, "Deeper AI insights", "Trends, projections and where your money went."),
    PlusFeature(Icons.Rounded.AutoAwesome, "Priority, higher-quality AI", "Faster answers and your own AI key."),
)

/** One feature: tinted icon tile, title and subtitle. */
@Composable
fun PlusFeatureRow(feature: PlusFeature) {
    // spacedBy puts 12 dp between the icon tile and the text column.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 36 dp tile with 11 dp corners and a 12% primary fill, with the 19 dp icon centred in
        // it in full primary.
        Box(
            Modifier.size(36.dp).background(AppTheme.colors.primary.copy(alpha = 0.12f), RoundedCornerShape(11.dp)),
            contentAlignment = Alignment.Center,
        ) { Icon(feature.icon, null, tint = AppTheme.colors.primary, modifier = Modifier.size(19.dp)) }
        // weight(1f) gives the text whatever width the tile and gap leave, so long subtitles wrap
        // instead of pushing the tile aside.
        Column(Modifier.weight(1f)) {
            // Title above subtitle: titleSmall in the primary text colour, then bodySmall in the
            // secondary one.
            Text(feature.title, style = MaterialTheme.typography.titleSmall, color = textPrimary())
            Text(feature.subtitle, style = MaterialTheme.typography.bodySmall, color = textSecondary())
        }
    }
}

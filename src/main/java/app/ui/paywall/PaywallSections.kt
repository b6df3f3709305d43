/*
 * Offers the paywall's pieces as static methods for callers that hold a Composer rather than a
 * composable scope. Each method hands its body to composeIn, which runs it inside that composer's
 * composition, so the methods may only be called while composing. Colours come from AppTheme and
 * the theme text helpers, with the Plus column and the accents in the primary colour at varying
 * alpha.
 */
package app.ui.paywall

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.dividerColor
import app.theme.textPrimary
import app.theme.textSecondary
import app.upgrade.FeatureList as ComparisonList

/**
 * The paywall composables in the form the decompiled callers use (arguments, composer, changed
 * flags); each runs its composable body in the caller's composition.
 */
object PaywallSections {
    /** One cell of the Free vs Plus table; the Plus column is highlighted. */
    @JvmStatic
    fun ComparisonCell(text: String, modifier: Modifier, highlighted: Boolean, composer: Composer, changed: Int) = composeIn(composer) {
        // The Plus column stands out in two ways, SemiBold weight and the primary colour. Other
        // cells are Normal weight in the secondary text colour; both kinds are centred.
        Text(
            text,
            modifier = modifier,
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = if (highlighted) FontWeight.SemiBold else FontWeight.Normal,
            color = if (highlighted) AppTheme.colors.primary else textSecondary(),
            textAlign = TextAlign.Center,
        )
    }

    /** The Free vs Plus table of [rows] (PlanComparison). */
    @JvmStatic
    fun FeatureList(rows: List<*>, composer: Composer, changed: Int) = composeIn(composer) {
        // The rows go unchanged to the table composable imported from the upgrade package under
        // the name ComparisonList.
        ComparisonList(rows)
    }

    /** One Plus feature: icon, title and subtitle. */
    @JvmStatic
    fun FeatureRow(feature: PlusFeature, composer: Composer, changed: Int) = composeIn(composer) {
        PlusFeatureRow(feature)
    }

    /** A thin rule between paywall sections. */
    @JvmStatic
    fun PaywallDivider(changed: Int, composer: Composer) = composeIn(composer) {
        // 4 dp above and below keeps sections apart without a heading.
        HorizontalDivider(Modifier.padding(vertical = 4.dp), color = dividerColor())
    }

    /** The plan the account is on, as a pill. */
    @JvmStatic
    fun PlanBadge(state: UpgradeUiState, composer: Composer, changed: Int) = composeIn(composer) {
        // The badge reads only isPlus. True shows PLUS on a 16% primary fill, false shows FREE on
        // an 8% fill, and both get the same 28% border.
        val plus = state.entitlements.isPlus
        // A 999 dp corner radius exceeds any height this pill reaches, so its ends are fully
        // round.
        Surface(
            shape = RoundedCornerShape(999.dp),
            color = AppTheme.colors.primary.copy(alpha = if (plus) 0.16f else 0.08f),
            border = BorderStroke(1.dp, AppTheme.colors.primary.copy(alpha = 0.28f)),
        ) {
            Text(
                if (plus) "PLUS" else "FREE",
                Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                style = MaterialTheme.typography.labelSmall,
                fontWeight = FontWeight.Bold,
                color = AppTheme.colors.primary,
            )
        }
    }

    /** One row of the Free vs Plus table; [striped] rows get a faint tint. */
    @JvmStatic
    fun PlanComparisonTable(row: PlanComparison, striped: Boolean, composer: Composer, changed: Int) = composeIn(composer) {
        // Striped rows get primary at 4% alpha and others the card background, so alternating
        // striped true and false gives bands.
        Row(
            Modifier
                .fillMaxWidth()
                .background(if (striped) AppTheme.colors.primary.copy(alpha = 0.04f) else AppTheme.cardBackground)
                .padding(horizontal = 14.dp, vertical = 9.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weights 1.3, 1 and 1 split the width. The label gets 1.3/3.3, about 39%, and each
            // plan column about 30%, so the cells of every row align.
            Text(row.label, Modifier.weight(1.3f), style = MaterialTheme.typography.bodyMedium, color = textPrimary())
            Text(row.free, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium, color = textSecondary(), textAlign = TextAlign.Center)
            // Plus values repeat the ComparisonCell highlight: SemiBold in primary.
            Text(row.plus, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.SemiBold, color = AppTheme.colors.primary, textAlign = TextAlign.Center)
        }
    }

    /** A banner inviting Free users to Plus; tapping it opens the upgrade page. */
    @JvmStatic
    fun PlusBanner(onClick: () -> Any?, composer: Composer, changed: Int) = composeIn(composer) {
        // The whole banner is the tap target, and onClick's return value is dropped.
        Surface(
            onClick = { onClick() },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = AppTheme.colors.primary.copy(alpha = 0.10f),
            border = BorderStroke(1.dp, AppTheme.colors.primary.copy(alpha = 0.3f)),
        ) {
            Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Rounded.AutoAwesome, contentDescription = null, tint = AppTheme.colors.primary)
                Spacer(Modifier.width(10.dp))
                // weight(1f) lets the text column take the width left after the 24 dp icon and the
                // 10 dp gap.
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    Text("Upgrade to RAAS Plus", style = MaterialTheme.typography.titleSmall, color = textPrimary())
                    Text("Unlimited AI, deeper insights and priority sync.", style = MaterialTheme.typography.bodySmall, color = textSecondary())
                }
            }
        }
    }
}

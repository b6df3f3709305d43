/*
 * Draws the free-plan card as one bordered, rounded surface holding a column with two parts: a
 * gradient header and a padded body. The header blends the caller's accent with the palette's
 * secondary and tertiary accents behind a badge, a title and a centred subtitle. The body stacks
 * an optional credits bar, a fixed reset note, a tinted feature-list panel, helper text and two
 * full-width buttons. All copy except the fixed strings comes from the LimitCopy argument. The
 * card keeps no state and reports taps only through the two callbacks.
 */
package app.expense.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.zendavel.AiLimitInfo
import app.icons.resetIcon
import app.plan.CreditsBar
import app.plan.PlanBadge
import app.theme.AppColors
import app.theme.highlight
import app.dashboard.secondaryAccent
import app.dashboard.tertiaryAccent
import app.theme.borderColor
import app.theme.cardColor
import app.theme.mutedColor
import app.theme.textColor
import app.ui.button.AppButton
import app.ui.cardStyle
import app.ui.rememberCardStyle

/** Free-plan card: gradient header with the limit copy, AI credits, reset note, perks and the two actions. */
@Composable
internal fun PlanCard(
    usageInfo: LimitCopy,
    onUpgradeClick: () -> Unit,
    onOpenPlan: () -> Unit,
    accentColor: Color,
    palette: AppColors,
    credits: AiLimitInfo,
) {
    // The 26dp corner radius here matches the top corners clipped on the header below, so the
    // header's gradient follows the card's rounded outline.
    Surface(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(26.dp),
        color = cardColor(),
        shadowElevation = 12.dp,
        border = BorderStroke(1.dp, borderColor())
    ) {
        // The header comes first in this column, so its clipped top corners sit directly under the
        // surface's rounded top edge.
        Column(Modifier.cardStyle(rememberCardStyle())) {
            // Order matters: clip runs before background, so the gradient is cut to the rounded
            // top corners, and padding runs after background, so the gradient also fills the 22dp
            // padded margin. The three stops fade from the accent at 0.26 alpha to the secondary
            // accent at 0.16 and the tertiary accent at 0.12.
            Box(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 26.dp, topEnd = 26.dp))
                    .background(
                        Brush.linearGradient(
                            listOf(
                                accentColor.copy(alpha = 0.26f),
                                palette.secondaryAccent.copy(alpha = 0.16f),
                                palette.tertiaryAccent.copy(alpha = 0.12f)
                            )
                        )
                    )
                    .padding(horizontal = 22.dp, vertical = 22.dp),
                contentAlignment = Alignment.Center
            ) {
                // The badge, title and subtitle are centred horizontally inside the header's
                // centred box.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    PlanBadge(accentColor, palette.secondaryAccent)
                    Spacer(Modifier.height(14.dp))
                    Text(
                        usageInfo.title,
                        color = textColor(),
                        style = MaterialTheme.typography.titleLarge.copy(
                            fontSize = 21.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Spacer(Modifier.height(6.dp))
                    // The subtitle is centred as text as well, so wrapped lines stay centred, and
                    // its 4dp inset keeps them off the header's padded edges.
                    Text(
                        usageInfo.subtitle,
                        Modifier.padding(horizontal = 4.dp),
                        color = mutedColor(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium.copy(fontSize = 13.sp, lineHeight = 18.sp)
                    )
                }
            }
            // With spacedBy(14.dp), each pair of visible children gets 14dp between them, and
            // children that are not emitted leave no gap.
            Column(
                Modifier.padding(horizontal = 20.dp, vertical = 18.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                // When dailyLimit is zero or negative, the bar is not emitted, so the reset row
                // becomes the first child and no empty 14dp gap is left above it.
                if (credits.dailyLimit > 0) {
                    CreditsBar(credits, palette.secondaryAccent)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The 30dp rounded tile uses the palette highlight at 0.14 alpha behind the
                    // same colour at full strength as the icon tint. Its null content description
                    // makes the icon decorative, so the sentence beside it carries the meaning.
                    Box(
                        Modifier
                            .size(30.dp)
                            .background(palette.highlight.copy(alpha = 0.14f), RoundedCornerShape(10.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(resetIcon(), null, Modifier.size(17.dp), tint = palette.highlight)
                    }
                    Spacer(Modifier.width(10.dp))
                    // The whole line uses the muted colour, and only the middle span is overridden
                    // to the text colour in semibold. It always reads "Your free AI actions reset
                    // tomorrow." whatever the credits show.
                    Text(
                        buildAnnotatedString {
                            append("Your free AI actions ")
                            withStyle(SpanStyle(color = textColor(), fontWeight = FontWeight.SemiBold)) {
                                append("reset tomorrow")
                            }
                            append(".")
                        },
                        color = mutedColor(),
                        style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.5.sp, lineHeight = 17.sp)
                    )
                }
                // The feature panel is tinted with the accent at 0.07 alpha and bordered with it
                // at 0.22, so it matches the accent used in the header.
                Surface(
                    Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    color = accentColor.copy(alpha = 0.07f),
                    border = BorderStroke(1.dp, accentColor.copy(alpha = 0.22f))
                ) {
                    PlanFeatureList(accentColor, palette)
                }
                Text(
                    usageInfo.helper,
                    color = mutedColor(),
                    style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp, lineHeight = 17.sp)
                )
                // This spacer adds to the column spacing on both sides, so the gap between the
                // helper text and the first button is 14 + 2 + 14 = 30dp.
                Spacer(Modifier.height(2.dp))
                // The primary button takes the accent colour and a fixed label, and it calls
                // onUpgradeClick.
                AppButton(
                    "Upgrade to Plus",
                    onUpgradeClick,
                    Modifier.fillMaxWidth(),
                    color = accentColor
                )
                // The outlined secondary button takes its label from the limit copy and calls
                // onOpenPlan.
                AppButton(
                    usageInfo.secondaryLabel,
                    onOpenPlan,
                    Modifier.fillMaxWidth(),
                    style = ButtonStyle.OUTLINE
                )
            }
        }
    }
}

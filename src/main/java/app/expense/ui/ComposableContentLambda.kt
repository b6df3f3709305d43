/*
 * Draws one of two pieces of card content from a single class that the UI calls as a
 * three-argument composable lambda. invoke builds the content as a composable block and runs it
 * against the Composer passed as p2, ignoring p1 and p3. Case 0 shows either a loading row or a
 * spending breakdown, and any other case shows a plan summary with an optional upgrade button. The
 * untyped fields hold different things per case: plan is a breakdown response and onItemClick an
 * item handler in case 0, while otherwise plan is an upgrade action and onItemClick a palette.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.dashboard.AmountSections
import app.onboarding.BadgeContentLambda
import app.theme.ThemeColors as AppColors
import app.theme.AppPalette
import app.ui.common.PointerInputBox
import app.ui.icons.CheckIcon
import com.galvivik.app.data.remote.dto.WhereDidMoneyGoResponse

/**
 * Shared composable content; [caseIndex] 0 draws the spending breakdown body,
 * any other value the current-plan card body.
 */
class ComposableContentLambda(
    val expanded: Boolean,
    val plan: Any?,
    val color: Long,
    val onItemClick: Any?,
    val caseIndex: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Called as a composable lambda (scope, composer, changed): the body runs in p2's composition.
        val content: @Composable () -> Unit = {
        val tint = Color(color.toULong())
        when (caseIndex) {
            0 -> {
                Column(
                    modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // In case 0, expanded set to true shows only the spinner row, whatever plan
                    // holds.
                    if (expanded) {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(20.dp),
                                color = tint,
                                strokeWidth = 2.dp,
                            )
                            Spacer(Modifier.width(10.dp))
                            Text(
                                text = "Crunching your spending…",
                                color = AppColors.secondary(),
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    } else {
                        // A null response and one with an empty categories list both fall back to
                        // the placeholder text, so the breakdown is only drawn when there is at
                        // least one category.
                        val response = plan as WhereDidMoneyGoResponse?
                        if (response == null || response.categories.isEmpty()) {
                            Text(
                                "No spending to break down this month yet.",
                                color = AppColors.secondary(),
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        } else {
                            // onItemClick is cast to a one-argument function here and passed on
                            // unchanged to the breakdown.
                            AmountSections.CategoryBreakdown(response, tint, onItemClick as (Any?) -> Unit)
                        }
                    }
                }
            }
            else -> {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A 42 dp rounded square, filled with the tint at 20 percent opacity, centres
                    // the check icon drawn in the full tint.
                    Box(
                        modifier = Modifier.size(42.dp).background(tint.copy(alpha = 0.2f), RoundedCornerShape(12.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            imageVector = CheckIcon(),
                            contentDescription = null,
                            modifier = Modifier.size(23.dp),
                            tint = tint,
                        )
                    }
                    Spacer(Modifier.width(11.dp))
                    // weight(1f) makes this column take the width left over in the row, which
                    // pushes the badge to the row's end.
                    Column(
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(
                            text = "CURRENT PLAN",
                            color = AppColors.secondary(),
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.labelSmall,
                        )
                        // The plan name here and the description below both switch on expanded, so
                        // in this case expanded picks between the two plan names and texts.
                        Text(
                            text = if (expanded) "RAAS Plus" else "RAAS Free",
                            color = AppColors.primary(),
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleLarge,
                        )
                    }
                    // In this case onItemClick holds a palette rather than a click handler. Its
                    // accent fills the badge at 13 percent and outlines it at 28 percent opacity,
                    // and the very large corner radius gives the badge fully rounded ends.
                    val palette = onItemClick as AppPalette
                    Surface(
                        shape = RoundedCornerShape(999.dp),
                        color = palette.accent.copy(alpha = 0.13f),
                        border = BorderStroke(1.dp, palette.accent.copy(alpha = 0.28f)),
                        content = BadgeContentLambda(1, palette),
                    )
                }
                // This text sits outside the Row, so it is placed by whatever layout the caller
                // composes this content into.
                Text(
                    text = if (expanded) "Unlimited AI, deeper insights, your own AI key, and priority sync are unlocked." else "Core expense tracking, secure sync, and daily AI assistance are included.",
                    color = AppColors.secondary(),
                    style = MaterialTheme.typography.bodySmall,
                )
                // plan is cast to the upgrade click action only inside this check, so when
                // expanded is true plan may hold any value.
                if (!expanded) {
                    PointerInputBox("Upgrade to RAAS Plus", plan as () -> Unit)
                }
            }
        }
        }
        // The content block is cast to a function taking a Composer and an Int, then called with
        // p2 and 0. A p2 that is not a Composer fails this cast.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p2 as Composer, 0)
    }
}

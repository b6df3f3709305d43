/*
 * Draws a full-width rounded card that presents an AppError. A gradient header shows an icon badge
 * with the error's title and message, and a body below holds an optional notice row and one or two
 * buttons. Which notice and which buttons appear depends on saved, error.hint, error.retryable and
 * whether onRetry is non-null. The accent color tints the gradient, badge, hint row and filled
 * button, while theme helpers supply the card, border and text colors. It keeps no state, so every
 * recomposition draws only from its parameters.
 */
package app.expense.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.zendavel.AppError
import app.theme.AppColors
import app.theme.cardBackgroundColor
import app.theme.cardBorderColor
import app.theme.primaryTextColor
import app.theme.secondaryTextColor
import app.theme.success
import app.ui.button.AppButton
import app.ui.components.IconBadge
import app.ui.components.NoticeRow
import app.ui.components.savedIcon
import app.ui.icons.hintIcon

/**
 * Stateless: the caller owns the saved flag and both callbacks.
 */
@Composable
fun LimitCopyContent(
    color: Color,
    icon: ImageVector,
    highlighted: Boolean,
    error: AppError,
    saved: Boolean,
    colors: AppColors,
    onRetry: (() -> Unit)?,
    actionLabel: String, onAction: () -> Unit,
) {
    // The header clip below reuses this 26.dp top radius so the gradient follows the card's
    // rounded top corners.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(26.dp),
        color = cardBackgroundColor(),
        shadowElevation = 12.dp,
        border = BorderStroke(1.dp, cardBorderColor()),
    ) {
        Column {
            // Header tinted with a fading gradient of the accent color
            Box(
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 26.dp, topEnd = 26.dp))
                    .background(
                        Brush.linearGradient(
                            listOf(color.copy(alpha = 0.24f), color.copy(alpha = 0.1f), Color.Transparent)
                        )
                    )
                    .padding(22.dp, 24.dp)
            ) {
                // Centers the badge, title and message inside the header's 22.dp horizontal and
                // 24.dp vertical padding.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    IconBadge(icon, color, highlighted)
                    Spacer(Modifier.height(14.dp))
                    // Keeps the titleLarge style but fixes its size at 20.sp and makes it bold.
                    Text(
                        text = error.title,
                        color = primaryTextColor(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge.copy(fontSize = 20.sp, fontWeight = FontWeight.Bold),
                    )
                    Spacer(Modifier.height(7.dp))
                    // The extra 4.dp inset narrows the message slightly more than the title.
                    Text(
                        error.message,
                        modifier = Modifier.padding(horizontal = 4.dp),
                        color = secondaryTextColor(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium.copy(fontSize = 13.sp, lineHeight = 19.sp),
                    )
                }
            }
            // spacedBy puts a 12.dp gap between each pair of visible children.
            Column(
                Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                if (saved) NoticeRow(savedIcon, "Saved on your device. RAAS will sync it automatically.", colors.success)
                // Shows the hint only when it is present and nothing was saved, so at most one
                // notice row appears.
                error.hint?.let { if (!saved) NoticeRow(hintIcon, it, color) }
                // This zero-height child still adds a spacedBy gap: with a notice the space before
                // the buttons becomes 12 + 12 = 24.dp, and without one the buttons start 12.dp
                // below the header.
                Spacer(Modifier.height(0.dp))
                // Both conditions are needed: a retryable error with a null onRetry still gets the
                // single filled action button.
                if (onRetry != null && error.retryable) {
                    AppButton("Try again", onRetry, Modifier.fillMaxWidth(), color = color)
                    // When retry is the filled primary button, the action is shown as the outlined
                    // secondary one.
                    AppButton(actionLabel, onAction, Modifier.fillMaxWidth(), style = ButtonStyle.OUTLINE)
                } else {
                    // Otherwise the action becomes the only button and takes the filled accent
                    // style.
                    AppButton(actionLabel, onAction, Modifier.fillMaxWidth(), color = color)
                }
            }
        }
    }
}

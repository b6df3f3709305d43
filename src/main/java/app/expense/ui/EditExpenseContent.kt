package app.expense.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.glyphs.IconDarkDefault
import app.icons.IconClose
import app.theme.ButtonContentColor
import app.theme.accentColor
import app.theme.borderColor
import app.theme.cardColor
import app.theme.mutedTextColor
import app.theme.textColor

/**
 * Card content: icon header with a close action, a message, an optional
 * boxed note and the button row (optional dismiss button + main action).
 */
@Composable
fun EditExpenseContent(
    message: String,
    note: String?,
    isDark: Boolean,
    title: String,
    onClose: () -> Unit,
    icon: ImageVector?,
    showDismissButton: Boolean,
    onAction: () -> Unit,
    dismissLabel: String,
    actionLabel: String,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // ── Header: icon + title + close ──
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The badge uses the same colour as the icon tint at 12% alpha, so the icon stays
            // readable on its own background in both themes.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(
                        (if (isDark) accentColor() else MaterialTheme.colorScheme.primary).copy(alpha = 0.12f),
                        RoundedCornerShape(13.dp),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // Falls back to a theme-specific glyph when no icon is passed, so the header badge
                // is never empty.
                Icon(
                    imageVector = icon ?: if (isDark) IconDarkDefault else IconClose,
                    contentDescription = null,
                    modifier = Modifier.size(21.dp),
                    tint = if (isDark) accentColor() else MaterialTheme.colorScheme.primary,
                )
            }
            Spacer(Modifier.width(12.dp))
            // The header shows title, not message; message is rendered below as the muted message
            // line. Weight(1f) lets the text take the space between badge and close icon, which
            // keeps the close icon on screen even for long titles.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = textColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(Modifier.width(8.dp))
            // The close icon is always shown, so the card can be dismissed even when showDismissButton is
            // false.
            Icon(
                imageVector = IconClose,
                contentDescription = "Close",
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = onClose),
                tint = mutedTextColor(),
            )
        }

        // Body message, rendered in the smaller muted style under the header.
        Text(
            text = message,
            color = mutedTextColor(),
            style = MaterialTheme.typography.bodySmall,
        )

        // The boxed note is drawn only for a non-null note; an empty string still draws an
        // empty bordered box.
        if (note != null) {
            Surface(
                shape = RoundedCornerShape(10.dp),
                color = cardColor(),
                border = BorderStroke(1.dp, borderColor()),
            ) {
                Text(note, modifier = Modifier.padding(12.dp))
            }
        }

        // ── Button row ──
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The secondary button dismisses, same as the close icon
            if (showDismissButton) {
                // The label comes from dismissLabel while the main button shows actionLabel, so both
                // buttons can carry different captions even though this one calls onClose rather
                // than onAction.
                OutlinedButton(
                    onClick = onClose,
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp),
                    shape = RoundedCornerShape(11.dp),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = textColor()),
                    border = BorderStroke(1.dp, borderColor()),
                ) {
                    Text(dismissLabel)
                }
            }

            // Main action; with showDismissButton false it is the only child, so weight(1f) makes it fill
            // the whole row. With both buttons, each takes half the width minus the 8dp gap.
            Button(
                onClick = onAction,
                modifier = Modifier
                    .weight(1f)
                    .height(48.dp),
                shape = RoundedCornerShape(11.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (isDark) accentColor() else MaterialTheme.colorScheme.primary,
                    contentColor = if (isDark) Color.White else ButtonContentColor,
                ),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
            ) {
                Text(actionLabel)
            }
        }
    }
}

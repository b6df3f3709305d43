/*
 * Shows a modal card centred over a translucent black backdrop that fills the available space.
 * Tapping the backdrop calls onClose, and EditExpenseContent inside the card receives every other
 * parameter along with that same callback. The caller's modifier is applied to the card only and
 * never to the full-size container.
 */
package app.expense.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.cardBorderColor
import app.theme.cardColor

@Composable
fun ActionButtonSection(
    title: String, icon: ImageVector,
    dismissLabel: String, isDark: Boolean,
    modifier: Modifier = Modifier, onClose: () -> Unit,
    showDismissButton: Boolean = false,
    onAction: () -> Unit,
    message: String,
    note: String,
    actionLabel: String
) {

    // This container fills the space and centres the card. It uses a fresh Modifier so the
    // caller's sizing cannot shrink the backdrop.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Dimmed backdrop; tapping it triggers onClose
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(Color.Black.copy(alpha = 0.28f))
                .clickable(onClick = onClose)
        )
        // The card is declared after the backdrop, so it is drawn above it. It spans the width
        // minus 24dp on each side and grows with its content up to 330dp tall.
        Surface(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .heightIn(max = 330.dp),
            shape = RoundedCornerShape(18.dp),
            color = cardColor,
            shadowElevation = 18.dp,
            border = BorderStroke(1.dp, cardBorderColor)
        ) {
            // Arguments are passed by position, so their order must follow EditExpenseContent's
            // parameter list; the same onClose serves both the backdrop and the content.
            EditExpenseContent(
                message,
                note,
                isDark,
                title,
                onClose,
                icon,
                showDismissButton,
                onAction,
                dismissLabel,
                actionLabel
            )
        }
    }
}

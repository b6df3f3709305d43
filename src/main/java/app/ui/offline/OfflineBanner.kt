/*
 * Shows a card-styled notice at the top of the screen that animates in and out with visible. Its
 * body is MainScreenContent, built from the app colours and the dismiss callback.
 */
package app.ui.offline

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.expense.ui.MainScreenContent
import app.theme.appColors
import app.theme.cardBackground

/**
 * The offline notice at the top of the app while there is no connection; its content is
 * MainScreenContent's offline case (app/expense/ui/MainScreenContent.kt case 1), whose Retry
 * dismisses the notice.
 */
@Composable
fun OfflineBanner(
    visible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AnimatedVisibility(visible = visible, modifier = modifier) {
        // statusBarsPadding keeps the card below the status bar, and the extra 12×6 dp padding
        // insets it from the edges.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(horizontal = 12.dp, vertical = 6.dp),
            shape = RoundedCornerShape(16.dp),
            color = cardBackground(),
            shadowElevation = 4.dp,
        ) {
            // MainScreenContent returns content that the trailing call composes. onDismiss passes
            // straight through, so the notice hides only once the caller sets visible to false.
            MainScreenContent(appColors(), onDismiss)()
        }
    }
}

/*
 * Shared sheet and control parts: a modal bottom sheet with its own snackbar host, a bare spinner,
 * and the full-width main button.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.cardColor

/** A full-height modal bottom sheet with its own snackbar host at the bottom. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(
    onDismissRequest: () -> Unit,
    snackbarHostState: SnackbarHostState,
    content: @Composable ColumnScope.() -> Unit,
) {
    // skipPartiallyExpanded makes the sheet open straight to full expansion, with no half-open
    // stop.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = cardColor(),
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
    ) {
        // The box takes 92% of the height available inside the sheet; the snackbar is drawn over
        // the content at the bottom centre, not below it, so messages show even over long content.
        Box(Modifier.fillMaxWidth().fillMaxHeight(0.92f)) {
            androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth()) { content() }
            SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
        }
    }
}

/** A round progress indicator of the given [size]. */
@Composable
fun LoadingIndicator(size: Dp = 40.dp, modifier: Modifier = Modifier) {
    // This shares its name with the captioned LoadingIndicator in this package; calls are told
    // apart by argument types, and a call with no arguments lands here with a 40 dp spinner.
    CircularProgressIndicator(modifier.size(size), color = MaterialTheme.colorScheme.primary, strokeWidth = 3.dp)
}

/** The filled main action button. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    // The caller's modifier comes first in the chain, so a width or height it sets takes
    // precedence; otherwise the button spans the width at 48 dp.
    Button(onClick = onClick, modifier = modifier.fillMaxWidth().height(48.dp), enabled = enabled, shape = RoundedCornerShape(14.dp)) {
        Text(text, fontWeight = FontWeight.SemiBold)
    }
}

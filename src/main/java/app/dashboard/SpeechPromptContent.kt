/*
 * Draws a circle filled with the given brush, with a white microphone icon centred on it that is
 * sized by the compact flag.
 */
package app.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
private fun SpeechPromptContent(
    brush: Brush,
    compact: Boolean,
) {
    // This prompt is only shown while not listening
    val listening = false
    // The Box has no size of its own, so it wraps the icon and the circle matches it: 33.dp when
    // compact, 36.dp otherwise.
    Box(Modifier.background(brush, CircleShape), contentAlignment = Alignment.Center) {
        // contentDescription is the text accessibility services read for this icon.
        Icon(
            imageVector = if (listening) ComposerIcons.mic() else ComposerIcons.micOff(),
            contentDescription = "Tap to start speaking",
            modifier = Modifier.size(if (compact) 33.dp else 36.dp),
            tint = Color.White,
        )
    }
}

package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Mic
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.expense.ui.VoiceInputState
import app.theme.ThemeColors

/** Voice prompt pieces under the facade name the Tell sheet calls them by. */
object IconResources {

    /**
     * The microphone while [state] listens: the [prompt] until something is heard, then what was
     * heard (or what went wrong), and the [examples] one may say.
     */
    @Composable
    fun SayPrompt(state: VoiceInputState, prompt: String, examples: List<String>, iconTint: Color) {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Box(Modifier.size(56.dp).background(iconTint.copy(alpha = if (state.listening) .22f else .12f), CircleShape), contentAlignment = Alignment.Center) {
                Icon(Icons.Rounded.Mic, null, Modifier.size(26.dp), tint = iconTint)
            }
            Text(state.text.ifBlank { prompt }, color = ThemeColors.onSurface(), style = MaterialTheme.typography.bodyLarge)
            examples.forEach { Text("“$it”", color = ThemeColors.onSurfaceVariant(), style = MaterialTheme.typography.bodySmall) }
        }
    }
}

package app.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors

/** A form section: full-width rounded surface with the theme's outline, its content inset by 16 dp. */
@Composable
fun SectionContainer(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = ThemeColors.surfaceColor(),
        border = BorderStroke(1.dp, ThemeColors.outlineColor()),
    ) {
        Box(Modifier.padding(16.dp)) { content() }
    }
}

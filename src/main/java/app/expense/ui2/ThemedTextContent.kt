/*
 * Draws two small icon badges tinted from the app theme. ThemedIcon shows a fixed drawable at 18
 * dp with the given text as its accessibility label. ThemedTextContent overlays a 5 dp accent dot
 * on a 24 dp placeholder icon.
 */
package app.expense.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.accent
import app.theme.contentColor
import app.ui.UiHelpers

/**
 * Small centered icon drawn from a drawable resource.
 */
@Composable
fun ThemedIcon(content: String) {
    Box(contentAlignment = Alignment.Center) {
        // The content string is the accessibility description, not visible text.
        Icon(
            painter = painterResource(2131230872),
            contentDescription = content,
            modifier = Modifier
                .size(18.dp),
            tint = contentColor(),
        )
    }
}

/**
 * Centered icon with a small dot in its top end corner.
 */
@Composable
fun ThemedTextContent(
    iconResId: Int,
    colors: AppColors,
) {
    // iconResId only picks the tint here and is never loaded as a resource: 2 or more gives white,
    // and anything lower uses the palette's primary color.
    val tintColor = when {
        iconResId >= 2 -> Color.White
        else -> Color(colors.primary.toULong())
    }
    Box(contentAlignment = Alignment.Center) {
        Icon(
            imageVector = UiHelpers.getPlaceholderIcon(),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp),
            tint = tintColor,
        )
        // Drawn after the icon so the dot layers on top of it at the top end corner.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(5.dp)
                .background(colors.accent, CircleShape),
        )
    }
}

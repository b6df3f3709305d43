/*
 * Renders one splash loader row: a tinted circle with a cross-fading icon, a cross-fading
 * single-line title drawn through SplashLambda.TEXT_LAMBDA, and three progress dots. The class
 * keeps no state of its own. Every value comes from its constructor, and Compose animates the
 * differences between recompositions.
 */
package app.splash

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class LoaderContent(
    private val color: Color,
    private val title: String,
    private val iconRes: Int,
    private val completedSteps: Int,
    private val phase: SplashPhase,
) {

    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 17.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(42.dp)
                    .background(color.copy(alpha = 0.12f), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // Crossfade is keyed on the resource id, so a different iconRes fades the old
                // drawable out instead of swapping it instantly.
                Crossfade(targetState = iconRes, label = "loader_icon") { icon ->
                    Icon(painter = painterResource(icon), contentDescription = null, tint = color)
                }
            }
            Spacer(modifier = Modifier.size(12.dp))
            // The weight makes the title fill the space between icon and dots, keeping the dots at
            // the row's end whatever the title length.
            Crossfade(
                targetState = title,
                modifier = Modifier.weight(1f),
                label = "loader_title",
            ) { text ->
                SplashLambda.TEXT_LAMBDA(text)
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
            ) {
                // A dot is fully opaque when its index is below completedSteps or equals
                // phase.ordinal, otherwise 0.26. For example, completedSteps 1 lights dot 0 plus
                // the dot matching the phase ordinal. Values of 3 or more light every dot.
                repeat(3) { index ->
                    val alpha by animateFloatAsState(
                        targetValue = if (index < completedSteps || index == phase.ordinal) 1f else 0.26f,
                        animationSpec = tween(durationMillis = 260),
                        label = "loader_dot",
                    )
                    Box(
                        modifier = Modifier
                            .size(6.dp)
                            .background(color.copy(alpha = alpha), CircleShape),
                    )
                }
            }
        }
    }
}

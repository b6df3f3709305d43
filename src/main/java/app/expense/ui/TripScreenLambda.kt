/*
 * Chooses one of ten numbered fragments, or a fallback, by variant in a single when, and isActive
 * switches each fragment's size, wording, icon or colour. Nothing is held beyond the two
 * constructor values, so every recomposition redraws purely from them. None of the fragments
 * attaches a click handler, so any tap behaviour comes from whatever layout encloses them.
 */
package app.expense.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.arrowUpwardIcon
import app.theme.ButtonContentColor
import app.theme.iconTint
import app.theme.mutedColor
import app.theme.successColor
import app.theme.warningColor
import app.trip.tripMetaIcon
import app.ui.checkIcon
import app.voice.finishIcon
import app.voice.voiceIcon

// Each variant draws one small piece of trip and expense UI; the flag picks its alternate state.
class TripScreenLambda(
    val variant: Int,
    val isActive: Boolean,
) {
    @Composable
    operator fun invoke() {
        // A variant outside 0 to 9, such as 10 or -1, reaches the else branch: a plain Text
        // reading "Turn off active trip" in muted colour when active, or "Set as active trip" in
        // the primary colour otherwise.
        when (variant) {
            // When active, both box and share icon shrink: a 32 dp box with a 16 dp icon instead
            // of 36 dp with 18 dp, so the icon stays half the box.
            0 ->
                Box(
                    modifier = Modifier.size(if (isActive) 32.dp else 36.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.Rounded.Share,
                        contentDescription = "Share expense",
                        modifier = Modifier.size(if (isActive) 16.dp else 18.dp),
                        tint = iconTint(),
                    )
                }

            // Uses the same wording pair as variant 5, but with horizontal padding and the fixed
            // button content colour instead of white; the ellipsis is a single character.
            1 ->
                Text(
                    text = if (isActive) "Creating\u2026" else "Create trip",
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 9.dp),
                    color = ButtonContentColor,
                    style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.SemiBold),
                )

            // When active, the icon swaps from voice to finish, and the content description
            // switches with it so the spoken label matches the drawn icon.
            2 ->
                Box(contentAlignment = Alignment.Center) {
                    Icon(
                        imageVector = if (isActive) finishIcon() else voiceIcon(),
                        contentDescription = if (isActive) "Finish" else "Tap to speak",
                        modifier = Modifier.size(32.dp),
                        tint = Color.White,
                    )
                }

            // True gives the on-track wording in the success colour, and false gives the
            // over-budget wording in the warning colour; the label draws no background of its own.
            3 ->
                Text(
                    text = if (isActive) "Still on track" else "Over budget",
                    modifier = Modifier.padding(horizontal = 7.dp, vertical = 3.dp),
                    color = if (isActive) successColor() else warningColor(),
                    style = MaterialTheme.typography.labelSmall,
                )

            4 ->
                Row(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 9.dp),
                    horizontalArrangement = Arrangement.spacedBy(9.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The badge is a 28 dp circle filled with the success colour at 14% alpha,
                    // behind a 20 dp check icon in the full success colour.
                    Box(
                        modifier =
                            Modifier
                                .size(28.dp)
                                .background(successColor().copy(alpha = 0.14f), CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            imageVector = checkIcon(),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = successColor(),
                        )
                    }
                    // Only this text depends on isActive, and the active wording names income
                    // specifically.
                    Text(
                        text =
                            if (isActive) {
                                "Got it - review this income before saving"
                            } else {
                                "Got it - please review before saving"
                            },
                        color = successColor(),
                        style = MaterialTheme.typography.titleSmall,
                    )
                }

            // The text is centred and white, with vertical padding only, so its width is left to
            // the enclosing layout.
            5 ->
                Text(
                    text = if (isActive) "Creating\u2026" else "Create trip",
                    modifier = Modifier.padding(vertical = 13.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.SemiBold),
                )

            // Follows the variant 5 pattern with 10 dp padding and a working versus tag wording
            // pair.
            6 ->
                Text(
                    text = if (isActive) "Working\u2026" else "Tag as trip",
                    modifier = Modifier.padding(vertical = 10.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.SemiBold),
                )

            // Unlike variant 2, the icon stays the voice icon in both states; only its size
            // changes, 34 dp when active versus 38 dp.
            7 ->
                Box(contentAlignment = Alignment.Center) {
                    Icon(
                        imageVector = voiceIcon(),
                        contentDescription = "Finish listening",
                        modifier = Modifier.size(if (isActive) 34.dp else 38.dp),
                        tint = Color.White,
                    )
                }

            // The box and image shrink together when active: a 58 dp box around a 32 dp image,
            // otherwise 72 dp around 40 dp.
            8 ->
                Box(
                    modifier = Modifier.size(if (isActive) 58.dp else 72.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The image is untinted and has no content description, so accessibility
                    // services treat it as decoration.
                    Image(
                        painter = painterResource(2131230907),
                        contentDescription = null,
                        modifier = Modifier.size(if (isActive) 32.dp else 40.dp),
                    )
                }

            // Only the outer box size follows isActive; the 18 dp icon in the theme's secondary
            // colour is the same in both states.
            9 ->
                Box(
                    modifier = Modifier.size(if (isActive) 34.dp else 38.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = tripMetaIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = MaterialTheme.colorScheme.secondary,
                    )
                }

            else ->
                Text(
                    text = if (isActive) "Turn off active trip" else "Set as active trip",
                    color = if (isActive) mutedColor() else MaterialTheme.colorScheme.primary,
                )
        }
    }
}

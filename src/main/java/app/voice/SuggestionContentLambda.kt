/*
 * Renders a "Did you mean" card that shows one suggested string, an optional hint chip, a line of
 * explanation and two buttons whose clicks go straight to the onAccept and onDismiss callbacks.
 * The object only holds its constructor values, and calling it as a composable picks the layout by
 * variant. A non-zero variant wraps the body in an elevated, bordered Surface. It draws that body
 * by building a second instance with the same values and variant 0 and invoking it at once, so
 * both layouts share one body definition.
 */
package app.voice

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.packedColor
import app.theme.surfaceColor
import app.theme.textPrimaryColor
import app.theme.textSecondaryColor
import com.galvivik.app.R

/**
 * "Did you mean" suggestion card: variant 0 draws the card body, any other variant
 * draws the surrounding card with the body inside.
 */
internal class SuggestionContentLambda(
    @JvmField val palette: AppColors,
    @JvmField val suggestion: String,
    @JvmField val hint: String?,
    @JvmField val onAccept: () -> Unit,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val variant: Int,
) {
    /**
     * Must be called from a composable context, because it reads MaterialTheme and the theme
     * colour helpers. It keeps no remembered state, so every recomposition redraws purely from the
     * fields.
     */
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                Column {
                    // Header band. The gradient runs top to bottom from palette.primary to
                    // palette.secondary, each converted through packedColor. It is applied before
                    // padding, so it fills the band edge to edge, including the 20/16 dp insets.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Brush.verticalGradient(listOf(packedColor(palette.primary), packedColor(palette.secondary))))
                            .padding(horizontal = 20.dp, vertical = 16.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(11.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // A 36 dp white circle at 22% alpha sits behind a 20 dp white icon,
                            // leaving 8 dp on each side. The icon has a null content description,
                            // so accessibility services treat it as decorative.
                            Box(
                                modifier = Modifier
                                    .size(36.dp)
                                    .background(Color.White.copy(alpha = 0.22f), CircleShape),
                                contentAlignment = Alignment.Center,
                            ) {
                                Icon(
                                    painterResource(R.drawable.ic_brand_mark),
                                    null,
                                    Modifier.size(20.dp),
                                    Color.White,
                                )
                            }
                            Text(
                                "Did you mean",
                                color = Color.White,
                                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                            )
                        }
                    }
                    // Body section. Its 20 dp padding matches the header's horizontal inset, and
                    // the 12 dp spacing is placed between whichever children are present.
                    Column(
                        modifier = Modifier.padding(20.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // Wraps the suggestion in curly quotes. An empty suggestion still renders
                        // the two quote marks on their own.
                        Text(
                            "“" + this@SuggestionContentLambda.suggestion + "”",
                            color = textPrimaryColor(),
                            style = MaterialTheme.typography.titleLarge.copy(
                                fontSize = 19.sp,
                                fontWeight = FontWeight.Bold,
                                lineHeight = 25.sp,
                            ),
                        )
                        // The hint is copied into a local so the null check smart-casts it for the
                        // Text below. When it is null the chip is left out and no extra spacing is
                        // added for it.
                        val str = this@SuggestionContentLambda.hint
                        if (str != null) {
                            // The chip is tinted with palette.primary at 10% alpha behind text in
                            // full palette.primary, so it follows whatever palette is passed in.
                            Surface(
                                shape = RoundedCornerShape(9.dp),
                                color = packedColor(palette.primary).copy(alpha = 0.1f),
                            ) {
                                Text(
                                    str,
                                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
                                    color = packedColor(palette.primary),
                                    style = MaterialTheme.typography.labelMedium,
                                )
                            }
                        }
                        Text(
                            "We've filled the form with this. Tap “Looks right” to review and save, or edit it.",
                            color = textSecondaryColor(),
                            style = MaterialTheme.typography.bodySmall,
                        )
                        // Both buttons take weight 1f, so they split the row's width equally after
                        // the 10 dp gap. Each has a fixed 46 dp height and reduced 6 dp horizontal
                        // content padding.
                        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                            // The outlined "Looks right" button calls onAccept directly, and its
                            // border uses palette.primary at 50% alpha.
                            OutlinedButton(
                                onClick = onAccept,
                                modifier = Modifier.weight(1f).height(46.dp),
                                shape = RoundedCornerShape(12.dp),
                                colors = ButtonDefaults.outlinedButtonColors(contentColor = packedColor(palette.primary)),
                                border = BorderStroke(1.dp, packedColor(palette.primary).copy(alpha = 0.5f)),
                                contentPadding = PaddingValues(horizontal = 6.dp),
                            ) {
                                Text("Looks right")
                            }
                            // The filled "Edit" button calls onDismiss directly. Its elevation is
                            // 0 dp, so it sits flat next to the outlined button.
                            Button(
                                onClick = onDismiss,
                                modifier = Modifier.weight(1f).height(46.dp),
                                shape = RoundedCornerShape(12.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = packedColor(palette.primary),
                                    contentColor = Color.White,
                                ),
                                elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
                                contentPadding = PaddingValues(horizontal = 6.dp),
                            ) {
                                Text("Edit")
                            }
                        }
                    }
                }
            }
            else -> {
                // Outer card. The 26 dp horizontal padding comes after fillMaxWidth, so it insets
                // the card from the parent's edges. The card has 24 dp corners, a 12 dp shadow and
                // a primary border at 40% alpha.
                Surface(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 26.dp),
                    shape = RoundedCornerShape(24.dp),
                    color = surfaceColor(),
                    shadowElevation = 12.dp,
                    border = BorderStroke(1.dp, packedColor(palette.primary).copy(alpha = 0.4f)),
                ) {
                    // Builds a fresh instance with variant 0 and invokes it immediately to draw
                    // the body. Passing 0 is what ends the nesting, because any non-zero value
                    // would draw another card inside this one.
                    SuggestionContentLambda(palette, suggestion, hint, onAccept, onDismiss, 0)()
                }
            }
        }
    }
}

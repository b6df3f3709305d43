/*
 * Draws the monthly budget onboarding card: a gradient header with an icon, a greeting, an amount
 * field, a confirm button and a skip button. The amount field only reads and writes the shared
 * budgetText state. The confirm button never parses that text; it sends the separate budgetAmount
 * value the caller supplies, so the caller must keep the two in step. A step other than 0 builds a
 * second instance with step 0 inside a rounded surface, so the card body is defined once and drawn
 * either bare or framed.
 */
package app.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.cardColor
import app.theme.primaryTextColor
import app.theme.secondaryTextColor
import app.ui.common.ButtonVariant
import app.ui.common.PrimaryActionButton

/**
 * budgetText is hoisted state that the text field mutates directly, while budgetAmount is a plain
 * value fixed for this instance; the class never derives one from the other.
 */
class BudgetSetupContent(
    val palette: AppColors,
    val userName: String?,
    val onBudgetChange: (Double) -> Unit,
    val budgetAmount: Double,
    val onSkip: () -> Unit,
    val budgetText: MutableState<String>,
    val step: Int
) {
    /**
     * Being an operator invoke, an instance is drawn by calling it like a function, as the surface
     * branch does with a freshly built instance.
     */
    @Composable
    operator fun invoke() {
        // Step 0 draws the card body; any other step wraps that body in a surface.
        when (step) {
            0 -> {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Header band is 112dp tall with a three-stop gradient; primary and secondary
                    // are turned into Color from their packed ULong form, while accent is already
                    // a Color.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(112.dp)
                            .background(
                                Brush.linearGradient(listOf(Color(palette.primary.toULong()), palette.accent, Color(palette.secondary.toULong())))
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // A 74dp near-opaque white disc holds the 52dp image, leaving an 11dp
                        // margin on each side ((74 − 52) / 2).
                        Box(
                            modifier = Modifier
                                .size(74.dp)
                                .background(Color.White.copy(alpha = 0.92f), CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            // The drawable is chosen by raw resource id: ic_budget, pinned to it
                            // in res/values/public.xml.
                            Image(
                                painter = painterResource(2131230928),
                                contentDescription = null,
                                modifier = Modifier.size(52.dp)
                            )
                        }
                    }
                    Column(
                        modifier = Modifier.padding(20.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // When userName is null the greeting falls back to a fixed welcome line;
                        // any non-null name, even an empty one, is interpolated as is.
                        Text(
                            text = if (userName != null) "Welcome, $userName!" else "Welcome to RAAS!",
                            color = primaryTextColor(),
                            style = MaterialTheme.typography.headlineSmall.copy(
                                fontSize = 22.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                        Text(
                            text = "Let's start with your monthly budget — the amount you plan to spend, or don't want to go over, this month. RAAS tracks every rupee against it so you always know what's left.",
                            color = secondaryTextColor(),
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontSize = 14.sp,
                                lineHeight = 20.sp
                            )
                        )
                        // The field is controlled: it shows budgetText.value and writes every
                        // change straight back without filtering, so KeyboardType.Number only
                        // selects the keyboard and does not restrict what is stored; label,
                        // placeholder and prefix come from BudgetSetupSlots.
                        OutlinedTextField(
                            value = budgetText.value,
                            onValueChange = { budgetText.value = it },
                            modifier = Modifier.fillMaxWidth(),
                            label = BudgetSetupSlots.label,
                            placeholder = BudgetSetupSlots.placeholder,
                            prefix = BudgetSetupSlots.prefix,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            singleLine = true,
                            shape = RoundedCornerShape(13.dp)
                        )
                        // Sends budgetAmount, not the typed text, and stays disabled unless it is
                        // strictly positive: 0.0 or a negative amount keeps it off, 1500.0 enables
                        // it.
                        PrimaryActionButton(
                            "Set my budget",
                            onClick = { onBudgetChange(budgetAmount) },
                            enabled = budgetAmount > 0.0
                        )
                        // Skipping calls onSkip directly and leaves budgetText untouched.
                        PrimaryActionButton(
                            "Maybe later",
                            onClick = onSkip,
                            variant = ButtonVariant.TEXT
                        )
                    }
                }
            }
            else -> {
                // Full-width card with 24dp corners in the theme card color frames the step 0
                // body.
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(24.dp),
                    color = cardColor()
                ) {
                    // The inner instance gets the same arguments but step 0, so it takes the first
                    // branch and recursion stops after one level.
                    BudgetSetupContent(palette, userName, onBudgetChange, budgetAmount, onSkip, budgetText, 0)()
                }
            }
        }
    }
}

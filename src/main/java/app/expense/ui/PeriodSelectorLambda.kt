/*
 * Draws the period row's label and its back and next arrows as a composable invoked on an explicit
 * composer. The arrows call the shift callback with -1 or +1 and leave moving the period to
 * whoever owns it. Label, canGoNext and period are fixed at construction, so showing a new period
 * takes a new instance.
 */
package app.expense.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.dashboard.BudgetPeriod
import app.theme.textPrimaryColor
import app.theme.textSecondaryColor

/**
 * The period switcher inside the budget-period row: the period's label, then arrows that shift it by -1 and +1
 * through [onPeriodShift]. The next arrow works, and is drawn fully opaque, only while [canGoNext].
 */
class PeriodSelectorLambda(
    private val periodLabel: String,
    private val onPeriodShift: Function1<*, *>,
    private val canGoNext: Boolean,
    private val period: BudgetPeriod,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The callback is stored with unknown types; it is cast to take an Int, and whatever it
        // returns is ignored.
        val shift = onPeriodShift as (Int) -> Any?
        val content: @Composable () -> Unit = {
            Row(Modifier.fillMaxSize().padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the label all the width left after the two 24 dp arrow boxes. A
                // long label ends in an ellipsis instead of pushing the arrows out.
                Text(
                    periodLabel,
                    modifier = Modifier.weight(1f),
                    color = textPrimaryColor(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
                )
                Box(Modifier.size(24.dp).clickable { shift(-1) }, contentAlignment = Alignment.Center) {
                    // The content description appends the period's label in lower case, so a label
                    // of "Month" reads "Previous month".
                    Icon(Icons.AutoMirrored.Rounded.KeyboardArrowLeft, "Previous " + period.label.lowercase(), Modifier.size(20.dp), textSecondaryColor())
                }
                // While canGoNext is false, the box ignores clicks and the arrow is drawn at 28%
                // alpha. The back arrow is always enabled.
                Box(Modifier.size(24.dp).clickable(enabled = canGoNext) { shift(1) }, contentAlignment = Alignment.Center) {
                    Icon(
                        Icons.AutoMirrored.Rounded.KeyboardArrowRight,
                        "Next " + period.label.lowercase(),
                        Modifier.size(20.dp),
                        textSecondaryColor().copy(alpha = if (canGoNext) 1f else 0.28f),
                    )
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

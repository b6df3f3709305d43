package app.fund.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import com.galvivik.app.domain.model.Fund
import com.galvivik.app.domain.model.FundOverview
import java.text.SimpleDateFormat
import java.util.Locale

/** The fund views under the facade name the screen pieces call them by. */
object FundViews {

    @Composable
    fun fundItem(fund: Fund, onClick: () -> Unit) = app.fund.ui.fundItem(fund, onClick)

    /** The share of [earmarked] that is still [available] to put into funds, in the success colour. */
    @Composable
    fun fundProgressBar(available: Double, earmarked: Double) =
        app.fund.ui.fundProgressBar(
            if (earmarked > 0.0) (available / earmarked).toFloat() else 0f, -1f, ThemeColors.successColor,
        )

    /** The fund's status chip (funded, ahead, behind, on track), in the form with its composer. */
    @JvmStatic
    fun fundStatusText(fund: Fund, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { app.fund.ui.fundStatusText(fund) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** All funds together: collected against the total target, the marker at what is needed by now. */
    @Composable
    fun fundTargetBar(overview: FundOverview, color: Color) =
        app.fund.ui.fundProgressBar(
            if (overview.totalTarget > 0.0) (overview.totalEarmarked / overview.totalTarget).toFloat() else 0f,
            if (overview.totalTarget > 0.0) (overview.totalExpectedByNow / overview.totalTarget).toFloat() else -1f,
            color,
        )

    @Composable
    fun labeledValue(label: String, value: String, color: Color, modifier: Modifier) =
        app.fund.ui.labeledValue(label, value, color, modifier)

    /** [labeledValue] in the form with its composer, the colour packed (DialogDispatch). */
    @JvmStatic
    fun labeledValue(label: String, value: String, color: Long, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { app.fund.ui.labeledValue(label, value, Color(color.toULong()), modifier) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The icon of a fund's icon key (categoryIcon). */
    fun fundIcon(icon: String?): ImageVector = categoryIcon(icon)

    /** The due date as the fund card writes it before the relative text; the pattern can't be told: day, short month, year. */
    val dueDateFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault())

    /** How far off the due date is ("in 3 months", dueLabel). */
    fun relativeDueText(dueDate: Long): String = dueLabel(dueDate)

    /** The small badge of a fund that restarts once its money is taken out; its wording can't be told: "Repeats". */
    @JvmStatic
    fun recurringBadge(changed: Int, composer: Composer) {
        val content: @Composable () -> Unit = {
            Surface(shape = RoundedCornerShape(999.dp), color = ThemeColors.primary().copy(alpha = .14f)) {
                Text("Repeats", Modifier.padding(horizontal = 8.dp, vertical = 2.dp), style = MaterialTheme.typography.labelSmall, color = ThemeColors.primary())
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * fundProgressBar in the form with its composer: [marker] where an even schedule expects the
     * fund by now, the [color] packed; a null [modifier] is the default one.
     */
    @JvmStatic
    fun progressBar(progress: Float, marker: Float, changed: Int, defaults: Int, color: Long, composer: Composer, modifier: Modifier?) {
        val content: @Composable () -> Unit = { app.fund.ui.fundProgressBar(progress, marker, Color(color.toULong()), modifier ?: Modifier) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    fun progressRing(progress: Float, accent: Color, modifier: Modifier, strokeWidth: Dp, content: @Composable () -> Unit) =
        app.fund.ui.progressRing(progress, accent, modifier, strokeWidth.value.toInt(), content)

    /**
     * The ring in the form with its composer: [color] packed, [defaults] bit 8 for the default
     * stroke width, [content] the label inside.
     */
    @JvmStatic
    fun progressRing(
        progress: Float, color: Long, modifier: Modifier, strokeWidth: Int, content: ComposableLambda,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val label = content as (Composer, Int) -> Any?
        val ring: @Composable () -> Unit = {
            app.fund.ui.progressRing(progress, Color(color.toULong()), modifier, if (defaults and 8 != 0) 12 else strokeWidth) {
                label(currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (ring as (Composer, Int) -> Unit)(composer, 0)
    }
}

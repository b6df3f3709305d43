/*
 * Gathers helpers that the money and trip screens call: an income notification, a date label, sp
 * conversions, and composable rows and chips. Members that take a Composer wrap their body in a
 * composable lambda and invoke it with that composer, so the body joins the caller's composition.
 * They must therefore be called while the caller is composing.
 */
package app.ui.money

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.expense.ui.WhereDidMoneyGoCard
import app.theme.ThemeColors
import app.zendavel.Money
import com.galvivik.app.data.remote.dto.WhereDidMoneyGoResponse
import app.listing.hexColor
import com.galvivik.app.domain.model.Tag
import notification.NotificationChannels

object MoneyScreens {
    /** The period switcher's next arrow. */
    fun nextArrowIcon(): ImageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight

    /**
     * A fixed notification id: posting again with the same id replaces the earlier income notice
     * instead of stacking a second one.
     */
    private const val INCOME_NOTIFICATION_ID = 1001

    /** Tells the user that the monthly income was booked; skipped while notifications are not allowed. */
    fun notifyIncomeBooked(context: Context, amount: Double) {
        // From Android 13, notifications need the runtime POST_NOTIFICATIONS grant, and without it
        // the method returns silently. On older versions no check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) return
        // The small icon is the app's own icon. An applicationInfo.icon of 0 means none is set, so
        // the system info drawable is used instead.
        val notification = NotificationCompat.Builder(context, NotificationChannels.INCOME_CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_dialog_info)
            .setContentTitle("Monthly income added")
            .setContentText("${Money.formatCurrency(amount)} was added as this month's income.")
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(context).notify(INCOME_NOTIFICATION_ID, notification)
    }

    /** "13 June 2026": a day as shown beside a time on the trip screens. */
    fun formatDateLabel(millis: Long): String =
        java.text.SimpleDateFormat("d MMMM yyyy", java.util.Locale.getDefault()).format(java.util.Date(millis))

    /**
     * One row of the edit form (TripDetailsContent): [title] at the start and [titleContent] beside it; the row is at
     * least [textSize] dp high (the form's field height).
     */
    @Composable
    fun TitleHeader(title: String, textSize: Float, modifier: Modifier = Modifier, titleContent: @Composable () -> Unit) {
        // textSize sets only the minimum height, so a taller titleContent grows the row; 6 dp of
        // vertical padding is added on top.
        Row(modifier.fillMaxWidth().heightIn(min = textSize.dp).padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            // The label column is a fixed 84 dp, so titles line up across rows and the content
            // starts at the same x in each row.
            Text(title, Modifier.width(84.dp), color = ThemeColors.mutedTextColor(), style = MaterialTheme.typography.labelLarge)
            Box(Modifier.weight(1f)) { titleContent() }
        }
    }

    /** A chip with an icon and a label, in the form with its composer. */
    @JvmStatic
    fun TabChip(icon: ImageVector, label: String, selected: Boolean, enabled: Boolean, onClick: () -> Any?, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            FilterChip(selected, { onClick() }, { Text(label) }, modifier, enabled, leadingIcon = { Icon(icon, null) })
        }
        // The cast exposes the lambda's composer-taking form, which is called with the caller's
        // composer and 0 as its changed flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * The "Where did my money go?" card (WhereDidMoneyGoCard): [selected] expands it, [enabled]
     * shows its body as loading, [onClick] toggles it, [onCategory] gets a tapped category.
     */
    @JvmStatic
    fun CategoryToggleHeader(
        selected: Boolean, enabled: Boolean, response: WhereDidMoneyGoResponse?, onClick: () -> Any?, onCategory: (Any?) -> Any?,
        modifier: Modifier, composer: Composer, changed: Int,
    ) {
        // The arrow's rotation animates between 0 and 180 degrees as selected flips, so it points
        // the other way while expanded. The animated State itself is handed to the card.
        val content: @Composable () -> Unit = {
            val rotation = animateFloatAsState(if (selected) 180f else 0f, label = "wdmgArrow")
            Card(modifier) {
                // WhereDidMoneyGoCard returns content that the trailing call composes inside the
                // Card. The click and category callbacks are wrapped so their return values are
                // dropped.
                WhereDidMoneyGoCard({ onClick() }, selected, ThemeColors.primary(), response, rotation, enabled, { onCategory(it) })()
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Compose's Int.sp (TextUnitKt.getSp), R8-merged into this class; Java reads the TextUnit as its packed long. */
    @JvmStatic @JvmName("intToSp")
    fun intToSp(value: Int): TextUnit = value.sp

    /** Compose's Int.sp in the form the trip pieces call. */
    fun sp(value: Int): TextUnit = value.sp

    /** A tag as a small chip, tinted with its colour; a tap calls [onClick]. */
    @JvmStatic
    fun TagChip(tag: Tag, onClick: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        // hexColor turns the tag's colour string into a Color, with the theme primary as its
        // second argument. That one colour tints the text and, at 16% alpha, the fill.
        val content: @Composable () -> Unit = {
            val color = hexColor(tag.color, MaterialTheme.colorScheme.primary)
            Surface(onClick = onClick, shape = RoundedCornerShape(50), color = color.copy(alpha = 0.16f)) {
                // RoundedCornerShape(50) means 50% corners, which makes the chip a pill. The name
                // gets a # prefix, so a tag named food shows as #food.
                Text("#" + tag.name, Modifier.padding(horizontal = 10.dp, vertical = 4.dp), color = color, style = MaterialTheme.typography.labelMedium)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

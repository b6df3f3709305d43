/*
 * Provides two pieces of list UI: the colored background revealed under a row being swiped, and
 * the body of the notifications dropdown. The swipe background reads only the dismiss state's
 * direction and target value to choose its color, alignment, opacity and label. The notifications
 * menu derives its count line, and whether it shows an empty state or a list, from the size of the
 * list it is given.
 */
package app.expense.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.dashboard.HomeNotification
import app.home.NotificationsEmptyState
import app.icons.delete.deleteIcon
import app.icons.edit.editIcon
import app.theme.appColors
import app.theme.contentColor
import app.theme.dangerColor
import app.theme.dividerColor
import app.theme.highlight
import app.theme.secondaryContentColor
import app.ui.components.MetricRow

/**
 * Background shown behind a row while it is swiped: delete when swiping from start to end,
 * edit otherwise.
 */
@Composable
fun SwipeDismissBackground(
    state: SwipeToDismissBoxState,
    defaultColor: Color,
) {
    // When no swipe is in progress the direction is Settled, which falls to the edit branch below.
    val direction = state.dismissDirection
    val isStartToEnd = direction == SwipeToDismissBoxValue.StartToEnd
    // The target leaves Settled once the drag passes the dismiss threshold, so the background
    // turns fully opaque as a cue that releasing will act; before that it stays at 78% alpha.
    val isActive = state.targetValue != SwipeToDismissBoxValue.Settled
    // Delete always uses the theme's danger color; edit takes the color passed in by the caller.
    val tint = when {
        isStartToEnd -> dangerColor()
        else -> defaultColor
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(tint.copy(alpha = if (isActive) 1.0f else 0.78f)),
        contentAlignment = if (isStartToEnd) Alignment.CenterStart else Alignment.CenterEnd,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 26.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            when {
                isStartToEnd -> {
                    Icon(
                        imageVector = deleteIcon(),
                        contentDescription = null,
                        tint = Color.White,
                    )
                    Text(
                        "Delete",
                        color = Color.White,
                        style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold),
                    )
                }
                else -> {
                    // The text comes before the icon here so the icon sits at the outer end edge,
                    // mirroring the delete layout.
                    Text(
                        "Edit",
                        color = Color.White,
                        style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold),
                    )
                    Icon(
                        imageVector = editIcon(),
                        contentDescription = null,
                        tint = Color.White,
                    )
                }
            }
        }
    }
}

/**
 * Content of the notifications dropdown: a header, a count line and the list of notifications.
 */
@Composable
fun NotificationsMenu(
    notifications: List<HomeNotification>,
    emptyStateColor: Color,
) {
    Column(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 7.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            "Notifications",
            color = contentColor(),
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
        )
        // Pluralizes by count: 0 gives the caught-up line, 1 gives "1 update for you", and 3 gives
        // "3 updates for you".
        Text(
            text = when (notifications.isEmpty()) {
                true -> "You are all caught up"
                else -> "${notifications.size} update${if (notifications.size == 1) "" else "s"} for you"
            },
            color = secondaryContentColor(),
            style = MaterialTheme.typography.bodySmall,
        )
        Spacer(Modifier.height(8.dp))
        // An empty list shows the empty-state panel on a faint highlight tint at 9% alpha instead
        // of rows.
        if (notifications.isEmpty()) {
            Surface(
                shape = RoundedCornerShape(14.dp),
                color = appColors().highlight.copy(alpha = 0.09f),
            ) {
                NotificationsEmptyState(emptyStateColor)
            }
        } else {
            notifications.forEachIndexed { index, notification ->
                MetricRow(notification)
                // Dividers go only between rows, so n notifications draw n - 1 dividers and none
                // after the last.
                if (index != notifications.lastIndex) {
                    HorizontalDivider(
                        Modifier.padding(vertical = 5.dp),
                        color = dividerColor(),
                    )
                }
            }
        }
    }
}

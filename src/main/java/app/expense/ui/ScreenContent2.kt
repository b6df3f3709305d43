/*
 * Maps an integer index to one small, fixed piece of Compose UI: a tinted icon, an icon-and-label
 * row, a text notice, or nothing. Each slot can then be passed wherever a plain (Composer, Int) ->
 * Unit function is expected. The companion object holds one shared instance for each index from 0
 * to 12. When invoked, an instance builds a composable lambda that branches on the index and runs
 * it with the composer it was given, and each branch draws only if its skip check does not skip.
 */
package app.expense.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Calculate
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors as ColorScheme
import app.ui.actions.ActionIcons
import app.ui.common.AppUiKt
import app.ui.icons.TagIcons

// Small composable content slots, chosen by index.
class ScreenContent2(val index: Int) : (Composer, Int) -> Unit {

    /**
     * Receives the current composer and a changed bitmask from its caller; the branches below read
     * these captured outer parameters, not anything passed to the lambda itself.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The slot is drawn in a composable block handed this composer (a FunctionN's invoke is not composable).
        val content: @Composable () -> Unit = {
        when (index) {
            0 -> {
                // Skips only when the low two bits of changed equal 2 and the composer is
                // skipping; for example changed = 6 gives 6 and 3 = 2, so a skipping composer
                // jumps to the group end, while changed = 0 gives 0 and always draws.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The circle is emitted before the icon, so the 26 dp icon sits centered on
                    // top of the 48 dp disc of 16% white.
                    Box(contentAlignment = Alignment.Center) {
                        Box(
                            Modifier.size(48.dp)
                                .background(Color.White.copy(alpha = 0.16f), CircleShape)
                        )
                        Icon(
                            painter = painterResource(R.drawable.ic_animon),
                            contentDescription = "Add expense",
                            modifier = Modifier.size(26.dp),
                            tint = ColorScheme.onAccent
                        )
                    }
                }
            }
            // Indices 1, 10 and 11 draw nothing on either path; only the skip check runs.
            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Draws a drawable resource at 20 dp, whereas index 3 draws the AppUiKt close
                    // vector at 18 dp.
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = "Close",
                        modifier = Modifier.size(20.dp),
                        tint = ColorScheme.contentPrimary()
                    )
                }
            }
            3 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike index 2, this close icon is wrapped in a centered Box and uses an
                    // image vector rather than a painter resource.
                    Box(contentAlignment = Alignment.Center) {
                        Icon(
                            imageVector = AppUiKt.closeIcon(),
                            contentDescription = "Close",
                            modifier = Modifier.size(18.dp),
                            tint = ColorScheme.contentPrimary()
                        )
                    }
                }
            }
            4 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Padding comes before size, so the 18 dp glyph gets 7 dp on every side, for a
                    // 32 dp footprint (7 + 18 + 7).
                    Icon(
                        imageVector = Icons.Rounded.Calculate,
                        contentDescription = "Calculator",
                        modifier = Modifier.padding(7.dp).size(18.dp),
                        tint = ColorScheme.contentSecondary()
                    )
                }
            }
            5 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null content description marks the icon as decorative for accessibility
                    // services; its footprint is 5 + 15 + 5 = 25 dp.
                    Icon(
                        imageVector = TagIcons.tagIcon(),
                        contentDescription = null,
                        modifier = Modifier.padding(5.dp).size(15.dp),
                        tint = ColorScheme.contentSecondary()
                    )
                }
            }
            6 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The padding surrounds both children, and CenterVertically lines the 14 dp
                    // icon up with the label's line height.
                    Row(
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = ActionIcons.addIcon(),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = ColorScheme.contentPrimary()
                        )
                        // Keeps a 3 dp gap between the add icon and the "Add" label.
                        Spacer(Modifier.width(3.dp))
                        Text(
                            text = "Add",
                            style = MaterialTheme.typography.labelMedium,
                            color = ColorScheme.contentPrimary()
                        )
                    }
                }
            }
            7 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Uses the default text style, unlike the other text slots, which set a
                    // typography style explicitly.
                    Text("No more tags", color = ColorScheme.contentMuted())
                }
            }
            8 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Takes up 2 + 11 + 2 = 15 dp and is always tinted white, not with a theme
                    // color.
                    Icon(
                        imageVector = TagIcons.badgeIcon(),
                        contentDescription = null,
                        modifier = Modifier.padding(2.dp).size(11.dp),
                        tint = Color.White
                    )
                }
            }
            9 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Uses the same close vector as index 3, but with its own content description
                    // and 5 dp padding, for 26 dp overall.
                    Icon(
                        imageVector = AppUiKt.closeIcon(),
                        contentDescription = "Dismiss offline notice",
                        modifier = Modifier.padding(5.dp).size(16.dp),
                        tint = ColorScheme.contentPrimary()
                    )
                }
            }
            10 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Index 12 and any other value outside 0 to 11, negatives included, end up here
                // and get the "Not a trip" label.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(
                        text = "Not a trip",
                        modifier = Modifier.padding(horizontal = 18.dp, vertical = 9.dp),
                        style = MaterialTheme.typography.labelLarge,
                        color = ColorScheme.contentPrimary()
                    )
                }
            }
        }
        }
        // The composable lambda is cast to the same function type this class implements and is
        // called with this composer and a changed value of 0; the cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * One shared instance per index; an instance holds nothing but its index, so two instances
     * with the same index draw the same content.
     */
    companion object {
        val ADD_EXPENSE_ICON = ScreenContent2(0)
        val EMPTY_CONTENT_ONE = ScreenContent2(1)
        val CLOSE_ICON = ScreenContent2(2)
        val CENTERED_CLOSE_ICON = ScreenContent2(3)
        val CALCULATOR_ICON = ScreenContent2(4)
        val TAG_ICON = ScreenContent2(5)
        val ADD_TAG_BUTTON = ScreenContent2(6)
        val NO_MORE_TAGS_NOTICE = ScreenContent2(7)
        val DEFAULT_ICON = ScreenContent2(8)
        val DISMISS_OFFLINE_NOTICE = ScreenContent2(9)
        val EMPTY_CONTENT_TEN = ScreenContent2(10)
        val EMPTY_CONTENT_ELEVEN = ScreenContent2(11)
        val NOT_A_TRIP_NOTICE = ScreenContent2(12)
    }
}

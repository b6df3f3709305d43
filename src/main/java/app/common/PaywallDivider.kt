/*
 * Draws a paywall card: a rounded, bordered Surface in the theme's card colours, holding the
 * caller's content in a padded column. The second overload lets code that holds a Composer draw
 * the same card by invoking a composable lambda directly.
 */
package app.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** A bordered card section of the paywall holding [content] in a column. */
@Composable
fun PaywallDivider(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    // The card has 18 dp corners and a 1 dp border. The column adds 6 dp above and below the
    // content but nothing at the sides.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(18.dp),
        color = AppTheme.cardBackground,
        border = BorderStroke(1.dp, AppTheme.cardBorder),
    ) { Column(Modifier.padding(vertical = 6.dp), content = content) }
}

/** The form the decompiled upgrade page (FundScreenContent) calls, with its composer. */
@JvmName("PaywallDividerCompiled")
fun PaywallDivider(modifier: Modifier, content: @Composable ColumnScope.() -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
    // The lambda captures modifier and content and calls the composable overload. The incoming
    // changed value is not passed on, and the lambda always runs with 0.
    val card: @Composable () -> Unit = { PaywallDivider(modifier, content) }
    @Suppress("UNCHECKED_CAST")
    (card as (Composer, Int) -> Unit)(composer, 0) // 0: see ToggleRow
}

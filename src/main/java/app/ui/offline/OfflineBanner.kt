package app.ui.offline

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.cardBackground
import app.theme.textPrimary
import app.theme.textSecondary
import app.theme.warningColor

/**
 * The offline notice at the top of the app while there is no connection; its content is the
 * layout of MainScreenContent's offline case (app/expense/ui/MainScreenContent.kt case 1, drawn
 * here while that merged class waits on other screens' pieces), whose Retry dismisses the notice.
 */
@Composable
fun OfflineBanner(
    visible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AnimatedVisibility(visible = visible, modifier = modifier) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(horizontal = 12.dp, vertical = 6.dp),
            shape = RoundedCornerShape(16.dp),
            color = cardBackground(),
            shadowElevation = 4.dp,
        ) {
            val warning = warningColor()
            Row(modifier = Modifier.padding(horizontal = 13.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.size(32.dp).background(warning.copy(alpha = 0.14f), CircleShape), contentAlignment = Alignment.Center) {
                    Icon(painterResource(2131230888), contentDescription = null, modifier = Modifier.size(18.dp), tint = warning)
                }
                Spacer(Modifier.size(11.dp))
                Column(Modifier.weight(1f)) {
                    Text("You're offline", color = textPrimary, overflow = TextOverflow.Ellipsis, maxLines = 1,
                        style = MaterialTheme.typography.titleSmall.copy(fontSize = 13.sp))
                    Text("Keep adding expenses \u2014 they'll sync automatically when you're back online.", color = textSecondary,
                        overflow = TextOverflow.Ellipsis, maxLines = 2,
                        style = MaterialTheme.typography.bodySmall.copy(fontSize = 11.5.sp, lineHeight = 15.sp))
                }
                Spacer(Modifier.size(8.dp))
                Surface(onClick = onDismiss, shape = CircleShape, color = warning.copy(alpha = 0.1f)) { Text("Retry") }
            }
        }
    }
}

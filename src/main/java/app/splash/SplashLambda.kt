/*
 * Serves two composable bodies from one callable class, chosen by kind through the two shared
 * instances: a spaced LoadingFooter, and a one-line secondary-coloured title.
 */
package app.splash

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.secondaryTextColor
import app.ui.common.LoadingFooter

class SplashLambda(private val kind: Int) {

    companion object {
        val VISIBILITY_LAMBDA = SplashLambda(0)
        val TEXT_LAMBDA = SplashLambda(1)
    }

    // kind 0 receives the AnimatedVisibility scope, kind 1 the text to show.
    @Composable
    operator fun invoke(p1: Any) {
        // Kind 0 ignores p1 and returns early, so the text branch never runs.
        if (kind == 0) {
            Column {
                Spacer(modifier = Modifier.height(12.dp))
                LoadingFooter()
            }
            return
        }
        // Any kind other than 0 requires p1 to be a String; otherwise this cast throws
        // ClassCastException.
        val text = p1 as String
        Text(
            text = text,
            color = secondaryTextColor(),
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall.copy(
                fontSize = 13.sp,
            ),
        )
    }
}

package app.shared

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.expense.ui2.shortDate
import app.host.ScreenHost
import app.ui.signup.AuthViewModel

object SharedComposables {

    @JvmStatic
    fun showAuthPrompt(onSignedUp: () -> Any?, onNavigateToSignIn: () -> Any?, viewModel: AuthViewModel, composer: Composer, changed: Int) =
        ScreenHost.HostScreen(onSignedUp, onNavigateToSignIn, viewModel, composer, changed)

    /** The period from [startTime] to [endTime] on one line: "3 Feb 2025 – 9 Feb 2025". */
    @JvmStatic
    @Composable
    fun showDateRange(startTime: Long, endTime: Long) =
        Text("${shortDate(startTime)} – ${shortDate(endTime)}", style = MaterialTheme.typography.bodySmall)
}

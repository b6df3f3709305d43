/*
 * Hosts the upgrade page. It mirrors UpgradeViewModel's uiState into a Compose state and builds
 * the FundScreenContent page once per view model and activity. The page sits in a Scaffold whose
 * snackbar, through showUiMessage, shows the messages and errors in that state. Subscribing hands
 * the view model and the activity found from the context to DispatchCallback.
 */
package app.info

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.auth.repository.DispatchCallback
import app.fund.ui.FundScreenContent
import app.ui.paywall.UpgradeViewModel
import app.ui.paywall.showUiMessage
import app.upgrade.UpgradeActions
import app.upgrade.UpgradeSections

/** Route-level screen of the "upgrade" route. */
object InfoScreens {

    /**
     * The upgrade screen: FundScreenContent's upgrade page (top bar, the Plus card or the plan
     * options, "Everything in Plus", "Free vs Plus", the note) in a scaffold whose snackbar shows
     * the view model's messages. Subscribing runs DispatchCallback's Play purchase; Plus itself
     * comes only from the backend's verification of a purchase Play reports.
     */
    @Composable
    fun InfoScreen(onBack: () -> Any?, viewModel: UpgradeViewModel = hiltViewModel()) {
        val activity = LocalContext.current.findActivity()
        val snackbar = remember { SnackbarHostState() }
        // The page reads the state through a MutableState, which follows the view model's flow.
        val state = remember(viewModel) { mutableStateOf(viewModel.uiState.value) }
        LaunchedEffect(viewModel) { viewModel.uiState.collect { state.value = it } }
        // Keyed on the message and error texts, so each new text restarts the effect, while the
        // same text twice in a row does not.
        LaunchedEffect(state.value.message, state.value.error, block = showUiMessage(snackbar, viewModel, state))
        // Remembered, so the page and its actions are built once per view model and activity. The
        // state object it holds keeps changing underneath it.
        val page = remember(viewModel, activity) {
            val actions = UpgradeActions(
                onSelectPeriod = { viewModel.selectBillingPeriod(it) },
                onSubscribe = { DispatchCallback(viewModel, 24, activity)() },
            )
            FundScreenContent({ onBack() }, actions, UpgradeSections.comparisons, state, 4)
        }
        Scaffold(snackbarHost = { SnackbarHost(snackbar) }, containerColor = MaterialTheme.colorScheme.background) { padding ->
            page(padding, currentComposer, 0)
        }
    }

    /**
     * Walks down the ContextWrapper chain until it reaches a ComponentActivity. It returns null
     * when the chain ends first, as it does with an application context.
     */
    private fun Context.findActivity(): ComponentActivity? {
        var current: Context? = this
        while (current is ContextWrapper) {
            if (current is ComponentActivity) return current
            current = current.baseContext
        }
        return null
    }

    /** The form ComposableRouteBuilder calls, with its composer; a null view model means hiltViewModel(). */
    fun InfoScreen(onBack: () -> Any?, viewModel: UpgradeViewModel?, composer: Composer, changed: Int) {
        // A null view model falls back to the hiltViewModel default of the composable overload.
        val content: @Composable () -> Unit = {
            if (viewModel != null) InfoScreen(onBack, viewModel) else InfoScreen(onBack)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

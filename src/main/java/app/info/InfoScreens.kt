package app.info

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.AppTheme
import app.theme.textPrimary
import app.theme.textSecondary
import app.common.PaywallDivider
import app.theme.sectionTitleColor
import app.theme.supportingTextColor
import app.ui.paywall.UpgradeViewModel
import app.upgrade.FeatureList
import app.upgrade.PlanOptions
import app.upgrade.PlusPlanCard
import app.upgrade.UpgradeActions
import app.upgrade.UpgradeSections
import app.upgrade.UpgradeTopBar
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/** Route-level screen of the "upgrade" route. */
object InfoScreens {

    /**
     * The upgrade screen (as FundScreenContent's upgrade branch lays it out): top bar, the current
     * plan or the Plus periods with their Google Play prices and the subscribe button (Play
     * purchase, then backend verification), what Plus adds, and Free vs Plus.
     */
    @Composable
    fun InfoScreen(onBack: () -> Any?, viewModel: UpgradeViewModel = hiltViewModel()) {
        val state by viewModel.uiState.collectAsState()
        val context = LocalContext.current
        val snackbar = remember { SnackbarHostState() }
        LaunchedEffect(state.message, state.error) {
            val text = state.error ?: state.message
            if (text != null) {
                snackbar.showSnackbar(text)
                viewModel.dismissMessage()
            }
        }
        val actions = remember(viewModel, context) {
            UpgradeActions(
                onSelectPeriod = { viewModel.selectBillingPeriod(it) },
                onSubscribe = { context.findActivity()?.let { viewModel.purchase(it) } },
            )
        }
        Scaffold(snackbarHost = { SnackbarHost(snackbar) }, containerColor = MaterialTheme.colorScheme.background) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                UpgradeTopBar { onBack() }
                if (state.isLoading) {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                        CircularProgressIndicator(Modifier.size(24.dp), color = AppTheme.colors.primary, strokeWidth = 2.dp)
                    }
                }
                if (state.plan.isPlus) PlusPlanCard(state) else PlanOptions(state, actions)
                Text(
                    "Everything in Plus",
                    modifier = Modifier.padding(start = 4.dp, top = 2.dp),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                    color = sectionTitleColor(),
                )
                PaywallDivider(Modifier.fillMaxWidth(), UpgradeSections.everythingInPlus)
                Text(
                    "Free vs Plus",
                    modifier = Modifier.padding(start = 4.dp, top = 2.dp),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                    color = sectionTitleColor(),
                )
                FeatureList(UpgradeSections.comparisons)
                Text(
                    "Your Free plan stays active until you upgrade. Subscriptions are billed securely through Google Play in your local currency and can be cancelled anytime.",
                    modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 2.dp, end = 8.dp),
                    style = MaterialTheme.typography.bodySmall,
                    color = supportingTextColor(),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }

    private fun Context.findActivity(): Activity? {
        var current: Context? = this
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /** The form ComposableRouteBuilder calls, with its composer; a null view model means hiltViewModel(). */
    fun InfoScreen(onBack: () -> Any?, viewModel: UpgradeViewModel?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            if (viewModel != null) InfoScreen(onBack, viewModel) else InfoScreen(onBack)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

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
import app.ui.paywall.BillingPeriod
import app.ui.paywall.UpgradeUiState
import app.ui.paywall.UpgradeViewModel
import app.ui.paywall.sectionCardContent

/** Route-level screen of the "upgrade" route. */
object InfoScreens {

    /**
     * The upgrade screen: the current plan, the two Plus periods with their Google Play prices,
     * the subscribe button (Play purchase, then backend verification) and what Plus adds.
     */
    @OptIn(ExperimentalMaterial3Api::class)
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
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("RAAS Plus", color = textPrimary()) },
                    navigationIcon = {
                        IconButton(onClick = { onBack() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = textPrimary())
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background),
                )
            },
            snackbarHost = { SnackbarHost(snackbar) },
            containerColor = MaterialTheme.colorScheme.background,
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                if (state.isLoading) {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                        CircularProgressIndicator(Modifier.size(24.dp), color = AppTheme.colors.primary, strokeWidth = 2.dp)
                    }
                }
                CurrentPlanCard(state)
                if (!state.entitlements.isPlus) {
                    Text("Choose your plan", style = MaterialTheme.typography.titleMedium, color = textPrimary())
                    BillingPeriod.entries.forEach { period ->
                        PeriodOption(period, state) { viewModel.selectBillingPeriod(period) }
                    }
                    Button(
                        onClick = { context.findActivity()?.let { viewModel.purchase(it) } },
                        enabled = state.playBillingAvailable && state.playPrice != null && !state.purchaseInProgress,
                        modifier = Modifier.fillMaxWidth().height(52.dp),
                        shape = RoundedCornerShape(14.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.primary),
                    ) {
                        Text(
                            when {
                                state.purchaseInProgress -> "Waiting for Google Play..."
                                state.playPrice != null -> "Subscribe for ${state.playPrice}"
                                else -> "Subscribe"
                            }
                        )
                    }
                    if (!state.playBillingAvailable || state.playPrice == null) {
                        Text(
                            "Subscriptions are sold through Google Play. Google Play billing isn't available on this device right now.",
                            style = MaterialTheme.typography.bodySmall,
                            color = textSecondary(),
                        )
                    }
                }
                Text("Everything in Plus", style = MaterialTheme.typography.titleMedium, color = textPrimary())
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(18.dp),
                    color = AppTheme.cardBackground,
                    border = BorderStroke(1.dp, AppTheme.cardBorder),
                ) { Column(Modifier.padding(vertical = 6.dp), content = sectionCardContent) }
                Text(
                    "Your Free plan stays active until you upgrade. Subscriptions are billed securely through Google Play in your local currency and can be cancelled anytime.",
                    style = MaterialTheme.typography.bodySmall,
                    color = textSecondary(),
                )
            }
        }
    }

    @Composable
    private fun CurrentPlanCard(state: UpgradeUiState) {
        val plus = state.entitlements.isPlus
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(18.dp),
            color = AppTheme.colors.primary.copy(alpha = 0.08f),
            border = BorderStroke(1.dp, AppTheme.colors.primary.copy(alpha = 0.25f)),
        ) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text("CURRENT PLAN", style = MaterialTheme.typography.labelSmall, color = textSecondary())
                Text(if (plus) "RAAS Plus" else "RAAS Free", style = MaterialTheme.typography.titleLarge, color = textPrimary())
                Text(
                    if (plus) "Unlimited AI, deeper insights, your own AI key, and priority sync are unlocked."
                    else "Core expense tracking, secure sync, and ${state.entitlements.aiDailyLimit} AI actions a day are included.",
                    style = MaterialTheme.typography.bodySmall,
                    color = textSecondary(),
                )
                state.entitlements.planExpiresAt?.takeIf { plus }?.let {
                    Text("Renews or ends on $it", style = MaterialTheme.typography.bodySmall, color = textSecondary())
                }
            }
        }
    }

    @Composable
    private fun PeriodOption(period: BillingPeriod, state: UpgradeUiState, onSelect: () -> Unit) {
        val selected = state.billingPeriod == period
        val price = when (period) {
            BillingPeriod.MONTHLY -> state.playMonthlyPrice
            BillingPeriod.YEARLY -> state.playYearlyPrice
        }
        Surface(
            onClick = onSelect,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(14.dp),
            color = if (selected) AppTheme.colors.primary.copy(alpha = 0.10f) else AppTheme.cardBackground,
            border = BorderStroke(1.dp, if (selected) AppTheme.colors.primary else AppTheme.cardBorder),
        ) {
            Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(
                        if (period == BillingPeriod.MONTHLY) "Monthly" else "Yearly",
                        style = MaterialTheme.typography.titleSmall,
                        color = textPrimary(),
                    )
                    if (period == BillingPeriod.YEARLY) {
                        Text("Best value", style = MaterialTheme.typography.labelSmall, color = AppTheme.colors.primary)
                    }
                }
                Text(price ?: "Not available", style = MaterialTheme.typography.titleSmall, color = textSecondary())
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
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

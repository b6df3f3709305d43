package app.ui.paywall

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Loads the plan status; when Play Billing is available it then loads the Play prices and syncs purchases.
internal fun loadPlanStatus(viewModel: UpgradeViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel._uiState.update { it.copy(isLoading = true) }
    val status = viewModel.billingRepository.getPlanStatus().getOrNull()
    viewModel._uiState.update {
        // On failure the previous entitlements are kept and an error is set; on success any
        // earlier error is cleared.
        it.copy(
            isLoading = false,
            entitlements = status?.entitlements ?: it.entitlements,
            error = if (status == null) "Couldn't load upgrade details." else null,
        )
    }
    if (viewModel._uiState.value.playBillingAvailable) {
        viewModel.loadPlayPrices()
        viewModel.syncPurchases()
    }
}

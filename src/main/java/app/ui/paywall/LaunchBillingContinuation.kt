package app.ui.paywall

import kotlinx.coroutines.CoroutineScope

// Collects purchase updates for as long as the scope lives; the flow never completes.
internal fun collectPurchaseUpdates(viewModel: UpgradeViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.playBillingManager.purchaseUpdates.collect { update ->
        viewModel.onPurchaseUpdate(update)
    }
}

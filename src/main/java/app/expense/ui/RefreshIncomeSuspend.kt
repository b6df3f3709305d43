package app.expense.ui

private suspend fun refreshIncome(
    vm: IncomeViewModel, value: Double, recurring: Boolean,
    done: () -> Unit
) {
    // The income update is applied before the sync so the sync sees the new value.
    vm.monthlyIncomeManager.applyIncomeUpdate(value, recurring)
    vm.triggerSync(); done()
}

/*
 * Sets the income with the flag true, syncs, then runs toggle.
 */
package app.expense.ui

private suspend fun setIncomeAndRun(
    amount: Double, vm: IncomeViewModel,
    toggle: () -> Unit
) {
    vm.monthlyIncomeManager.setIncome(amount, true)
    vm.triggerSync(); toggle()
}

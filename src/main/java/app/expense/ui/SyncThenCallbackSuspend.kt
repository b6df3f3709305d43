/*
 * Saves a null income-confirmation month, then invokes the callback.
 */
package app.expense.ui

private suspend fun clearUserNameThenCallback(
    viewModel: IncomeViewModel,
    callback: () -> Unit
) {
    viewModel.monthlyIncomeManager.userPreferences.saveIncomeConfirmMonth(null)
    callback()
}

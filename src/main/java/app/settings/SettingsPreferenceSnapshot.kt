/*
 * Holds the budget goal, payment method, quick-add mode, appearance and theme, none of them
 * nullable.
 */
package app.settings

data class SettingsPreferenceSnapshot(
    val monthlyBudgetGoal: Double,
    val defaultPaymentMethod: String,
    val quickAddMode: String,
    val appearanceProfile: String,
    val themeMode: String
)

/*
 * Pairs an amount with its month key, as a MonthlyIncomeResult.
 */
package app.zendavel

data class BookedAmount(val amount: Double, val monthKey: String) : MonthlyIncomeResult {
    override fun toString(): String = "Booked(amount=$amount, monthKey=$monthKey)"
}

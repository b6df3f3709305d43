package money

import app.zendavel.Money

/** Amounts as the income editor and the trend card read and show them. */
object MoneyFormat {
    /** The typed amount without grouping or the currency symbol; 0.0 when it is not a number. */
    @JvmStatic
    fun parseAmount(text: String): Double = app.currency.parseAmount(text)

    /** Symbol and number, as everywhere in the app: 1234.0 -> "Rs 1,234". */
    @JvmStatic
    fun format(amount: Double): String = Money.formatCurrency(amount)
}

package app.currency

import app.zendavel.Money

/** The user's currency symbol ("Rs" until the currency setting changes it). */
val currencySymbol: String get() = Money.symbol

/** Symbol and grouped number, the sign in front: 1234.5 -> "Rs 1,234.5". */
fun formatCurrency(amount: Double): String = Money.formatCurrency(amount)

/** A typed amount without grouping commas or the symbol; 0.0 when it is not a number. */
fun parseAmount(text: String): Double = Money.parseCurrency(text).takeIf { it >= 0.0 } ?: 0.0

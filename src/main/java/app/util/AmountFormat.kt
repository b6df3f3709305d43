package app.util

import app.zendavel.Money

/** Reading a typed amount, as the income form's save reads it. */
object AmountFormat {
    /** The amount in [text] without grouping or currency symbol (Money.parseCurrency: -1.0 when it is no number). */
    fun parse(text: String): Double = Money.parseCurrency(text)
}

package core

import app.currency.parseAmount

/** Amounts as typed into the app's fields. */
object AmountFormat {
    /** The typed amount without grouping or the currency symbol; 0.0 when it is not a number. */
    fun parse(text: String): Double = parseAmount(text)
}

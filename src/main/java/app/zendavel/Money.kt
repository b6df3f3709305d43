/*
 * Formats Double amounts as grouped text with the shared symbol and parses typed text back; every
 * call reads the current locale and symbol, so changing either applies to all later calls.
 */
package app.zendavel

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Formats and parses amounts in the user's currency. RaasApp seeds the symbol at start and the
 * currency setting changes it.
 */
object Money {
    /**
     * Sets only the separator characters for formatAmount; parseCurrency does not read it.
     */
    @JvmField
    var locale: Locale = Locale.US

    var symbol: String = "Rs"
        private set

    /**
     * A new symbol also changes what parseCurrency strips, so text formatted under an earlier
     * symbol no longer parses.
     */
    @JvmStatic
    fun setSymbol(value: String) {
        symbol = value
    }

    /** The number alone, grouped, with at most two decimals: 1234.5 -> "1,234.5". */
    @JvmStatic
    fun formatAmount(amount: Double): String =
        DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(locale)).format(amount)

    /** Symbol and number, the sign in front: -1234.0 -> "-Rs 1,234". */
    @JvmStatic
    fun formatCurrency(amount: Double): String =
        (if (amount < 0) "-" else "") + symbol + " " + formatAmount(Math.abs(amount))

    @JvmStatic
    fun format(amount: Double): String = formatCurrency(amount)

    /** Reads an amount typed by the user, ignoring the symbol and grouping; -1.0 when there is none. */
    @JvmStatic
    fun parseCurrency(text: String): Double =
        text.replace(",", "").replace(symbol, "").trim().toDoubleOrNull() ?: -1.0
}

fun Double.formatCurrency(): String = Money.formatCurrency(this)

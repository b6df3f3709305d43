/*
 * Turns a phrase into a whole amount. Text containing any digit goes to AmountParser; otherwise
 * English number words, including lakh, are summed.
 */
package app.entry

import app.zendavel.AmountParser
import java.util.Locale

private val UNITS = mapOf(
    "zero" to 0L, "one" to 1L, "two" to 2L, "three" to 3L, "four" to 4L, "five" to 5L, "six" to 6L,
    "seven" to 7L, "eight" to 8L, "nine" to 9L, "ten" to 10L, "eleven" to 11L, "twelve" to 12L,
    "thirteen" to 13L, "fourteen" to 14L, "fifteen" to 15L, "sixteen" to 16L, "seventeen" to 17L,
    "eighteen" to 18L, "nineteen" to 19L, "twenty" to 20L, "thirty" to 30L, "forty" to 40L,
    "fifty" to 50L, "sixty" to 60L, "seventy" to 70L, "eighty" to 80L, "ninety" to 90L,
)

private val SCALES = mapOf("thousand" to 1_000L, "lakh" to 100_000L)

/**
 * The amount in a written or spoken phrase: digits ("Rs. 5,000", "2.5k") go through
 * [AmountParser.parseAmount]; number words ("five thousand two hundred rupees") are added up.
 * Null when there is no amount.
 */
fun parseSpokenAmount(text: String): Long? {
    // Any digit sends the whole text to the parser, so in mixed input such as "2 thousand" the
    // words are ignored.
    if (text.any { it.isDigit() }) return AmountParser.parseAmount(text)
    var total = 0L
    var current = 0L
    var found = false
    // Splits on spaces and hyphens, so "twenty-five" counts as two words; punctuation stays
    // attached, so "five," matches nothing.
    for (word in text.lowercase(Locale.ROOT).split(Regex("[\\s-]+"))) {
        when {
            word in UNITS -> { current += UNITS.getValue(word); found = true }
            // "hundred" multiplies everything gathered so far: "twenty five hundred" gives 25 ×
            // 100 = 2500.
            word == "hundred" -> { current = (if (current == 0L) 1L else current) * 100L; found = true }
            // For "five thousand two hundred": current becomes 5, then total becomes 5000 with
            // current reset to 0, then current becomes 2, then 200, giving 5200. A bare scale
            // counts as one, so "lakh" gives 100000.
            word in SCALES -> { total += (if (current == 0L) 1L else current) * SCALES.getValue(word); current = 0L; found = true }
        }
    }
    return if (found) total + current else AmountParser.parseAmount(text)
}

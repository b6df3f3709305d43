/*
 * Holds keyword tables and regexes for reading amounts and categories out of free-text entries in
 * English and romanized Hindi/Urdu. parseAmount tries four readings in a fixed order and returns
 * the first that yields a value: digits followed by a multiplier word, a Hindi number word
 * followed by a multiplier, the largest plain number, and finally summed number words.
 * findCategory scans a category map and returns the category whose keyword appears earliest in the
 * text. The object also exposes date, currency and income keyword patterns that its own methods do
 * not read.
 */
package app.zendavel

import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.max

object AmountParser {

    // ── Shared token maps ─────────────────────────────────────────────────────

    val multipliers: Map<String, Long> = mapOf(
        "k"            to 1_000L,
        "hazaar"       to 1_000L,
        "hazar"        to 1_000L,
        "hajaar"       to 1_000L,
        "hajar"        to 1_000L,
        "thousand"     to 1_000L,
        "sau"          to 100L,
        "hundred"      to 100L,
        "lakh"         to 100_000L,
        "lac"          to 100_000L,
        "lacs"         to 100_000L,
        "lakhs"        to 100_000L,
        "crore"        to 10_000_000L,
        "karor"        to 10_000_000L,
        "crores"       to 10_000_000L
    )

    /**
     * Several spellings map to the same value; only one to ten are covered, used as a base before
     * a multiplier and as addends in the word loop.
     */
    val hindiSmallNumbers: Map<String, Long> = mapOf(
        "ek" to 1L, "do" to 2L, "teen" to 3L, "char" to 4L, "chaar" to 4L,
        "paanch" to 5L, "panch" to 5L, "chay" to 6L, "che" to 6L, "chh" to 6L,
        "saat" to 7L, "aath" to 8L, "nau" to 9L, "das" to 10L
    )

    /**
     * Only 0–20 and the tens are listed; compounds such as "twenty five" come from adding 20 and 5
     * in the word loop.
     */
    val englishNumbers: Map<String, Long> = mapOf(
        "zero" to 0L, "one" to 1L, "two" to 2L, "three" to 3L, "four" to 4L,
        "five" to 5L, "six" to 6L, "seven" to 7L, "eight" to 8L, "nine" to 9L,
        "ten" to 10L, "eleven" to 11L, "twelve" to 12L, "thirteen" to 13L,
        "fourteen" to 14L, "fifteen" to 15L, "sixteen" to 16L, "seventeen" to 17L,
        "eighteen" to 18L, "nineteen" to 19L, "twenty" to 20L, "thirty" to 30L,
        "forty" to 40L, "fifty" to 50L, "sixty" to 60L, "seventy" to 70L,
        "eighty" to 80L, "ninety" to 90L
    )

    // ── Compiled patterns ─────────────────────────────────────────────────────

    val currencyPattern: Regex = "(?i)\\b(rs\\.?|pkr|rupees?|rupay|rupaye|rupee)\\b".toRegex()

    // ── Category → keywords (order = priority) ────────────────────────────────

    val expenseCategories = linkedMapOf(
        "transport_fuel" to listOf(
            "petrol", "fuel", "diesel", "cng", "uber", "careem", "indrive",
            "taxi", "bus", "train", "parking", "transport", "riksha", "rickshaw"
        ),
        "food_dining" to listOf(
            "lunch", "dinner", "breakfast", "food", "restaurant", "dhaba",
            "chai", "tea", "coffee", "biryani", "pizza", "burger", "snack"
        ),
        "shopping" to listOf(
            "groceries", "grocery", "shopping", "clothes", "shoes", "market",
            "mall", "daraz"
        ),
        "gifts" to listOf("gift", "present", "eid", "wedding"),
        "health" to listOf(
            "doctor", "medicine", "pharmacy", "hospital", "health", "clinic", "dental"
        ),
        "home_bills" to listOf(
            "electric bill", "electricity", "wifi", "internet", "rent",
            "kiraya", "utility", "gas bill", "k-electric", "ptcl"
        ),
        "tech_gadgets" to listOf("phone", "laptop", "computer", "gadget", "charger", "earphone"),
        "entertainment" to listOf("movie", "cinema", "game", "netflix", "spotify", "concert"),
        "travel" to listOf("flight", "hotel", "trip", "travel", "tour", "visa"),
        "education" to listOf("course", "book", "tuition", "school", "fees", "academy"),
        "work_business" to listOf("office", "client", "business", "printing")
    )

    val incomeCategories = linkedMapOf(
        "income_salary" to listOf("salary", "tankhwa", "tankha", "moaash", "maash", "monthly pay", "pay cheque", "paycheck"),
        "income_freelance" to listOf("freelance", "client payment", "gig", "project payment", "fiverr", "upwork"),
        "income_business" to listOf("sale", "sales", "business income", "takings"),
        "income_refund" to listOf("refund", "wapsi", "returned"),
        "income_rent" to listOf("rent received", "kiraya aaya", "rental income"),
        "income_gift" to listOf("eidi", "gift received", "gifted"),
        "income_investment" to listOf("dividend", "interest", "profit", "munafa", "investment return", "returns")
    )

    // ── Date patterns ─────────────────────────────────────────────────────────

    val dateWordPattern = """(?ix)\b(
            today|tonight|yesterday|tomorrow|
            aaj|kal|parso|parson|
            monday|tuesday|wednesday|thursday|friday|saturday|sunday|
            somwaar|somwar|mangal|budh|jumeraat|jumaraat|juma|jumma|itwaar|itwar|peer|
            january|february|march|april|june|july|august|september|october|november|december|
            tareekh|tarikh
        )\b""".toRegex()

    /**
     * Whitespace is required between qualifier and unit, e.g. "last week" or "pichle mahine".
     */
    val relativeDatePattern = """(?ix)\b(last|this|next|pichle|pichlay|pichli|gaye|gae|agle)\s+(week|month|hafte|haftay|hafta|mahine|maheene|din|monday|tuesday|wednesday|thursday|friday|saturday|sunday)\b""".toRegex()

    /**
     * Matches digits, a unit and a "before" word with optional spaces, e.g. "3 din pehle" or
     * "2weeks ago".
     */
    val agoPattern = """(?ix)\b\d+\s*(din|day|days|hafte|haftay|week|weeks|mahine|maheene|month|months)\s*(pehle|pehlay|ago|back|before)\b""".toRegex()

    // ── Income signals ────────────────────────────────────────────────────────

    val incomeKeywords = listOf(
        "salary", "tankhwa", "tankha", "moaash", "maash",
        "received", "mil gayi", "mil gaye", "mil gaya", "aa gaye", "aa gaya",
        "freelance", "client", "refund", "wapsi", "profit", "munafa", "bonus",
        "commission", "eidi", "dividend", "income", "earned"
    )

    // ── Amount parsing ────────────────────────────────────────────────────────

    fun parseAmount(text: String): Long? {
        // Locale.US keeps lowercasing independent of the device locale, so the lowercase map keys
        // still match.
        val lower = text.lowercase(Locale.US)
        // Keys are quoted and joined into one alternation; the \b after it makes "5 lacs"
        // backtrack from "lac" to "lacs".
        val multWords = multipliers.keys.joinToString("|") { Pattern.quote(it) }

        // Matches a number with at most one decimal or comma group followed by a multiplier, e.g.
        // "2.5k" gives 2.5 × 1000 = 2500.
        val shorthandRegex = """(\d+(?:[.,]\d+)?)\s*($multWords)\b""".toRegex()
        shorthandRegex.find(lower)?.let { m ->
            val base = m.groupValues[1].replace(",", "").toBigDecimalOrNull()
            val mult = multipliers[m.groupValues[2]]
            // BigDecimal avoids binary rounding in the product; toLong then drops any fraction, so
            // "1.2345k" gives 1234.
            if (base != null && mult != null) return (base * mult.toBigDecimal()).toLong()
        }

        // Needs whitespace between the number word and the multiplier, e.g. "do lakh" gives 2 ×
        // 100,000 = 200,000.
        val hindiMultRegex = """\b(${hindiSmallNumbers.keys.joinToString("|") { Pattern.quote(it) }})\s+($multWords)\b""".toRegex()
        hindiMultRegex.find(lower)?.let { m ->
            val base = hindiSmallNumbers[m.groupValues[1]]
            val mult = multipliers[m.groupValues[2]]
            if (base != null && mult != null) return base * mult
        }

        // The currency prefix is optional and uncaptured; group 1 holds digits with commas and an
        // optional decimal part.
        val numRegex = """(?:rs\.?|pkr|rupay|rupaye|rupees?)?\s*(\d[\d,]*(?:\.\d+)?)""".toRegex()
        var numericMax: Long? = null
        for (m in numRegex.findAll(lower)) {
            // Conversion through Double then Long truncates, so "99.9" counts as 99; unparsable
            // matches are skipped.
            val value = m.groupValues[1].replace(",", "").toDoubleOrNull()?.toLong() ?: continue
            // Only positive values count and the largest wins, so "2 chai 350" gives 350.
            if (value > 0) if (numericMax == null || value > numericMax) numericMax = value
        }
        // Word parsing runs only when the text holds no positive number.
        if (numericMax != null) return numericMax

        // Hyphens become spaces so "twenty-five" splits into "twenty" and "five".
        val words = lower.replace("-", " ").split("\\s+".toRegex())
        var total = 0L
        var current = 0L
        var found = false
        for (word in words) {
            val w = word.trim { it in ",.!?" }
            if (w.isEmpty() || w in setOf("and", "rupee", "rupees", "rs", "pkr", "rupay", "rupaye")) continue
            when {
                // Hundred scales the pending value instead of flushing it, so "two hundred fifty
                // thousand" builds 200 + 50 = 250, then 250,000; a bare "hundred" counts as 100
                // through max.
                w == "hundred" || w == "sau" -> { current = max(1L, current) * 100; found = true }
                // Each larger multiplier flushes the pending value into total, e.g. "do lakh
                // paanch hazaar" gives 200,000 + 5,000 = 205,000; only the spellings listed here
                // are recognised in this loop.
                w == "thousand" || w == "hazaar" || w == "hazar" -> { total += max(1L, current) * 1000; current = 0; found = true }
                w == "lakh" || w == "lac" -> { total += max(1L, current) * 100_000; current = 0; found = true }
                w == "crore" || w == "karor" -> { total += max(1L, current) * 10_000_000; current = 0; found = true }
                // Words that hit no branch are ignored, so "paid five for tea" yields 5.
                englishNumbers.containsKey(w) -> { current += englishNumbers.getValue(w); found = true }
                hindiSmallNumbers.containsKey(w) -> { current += hindiSmallNumbers.getValue(w); found = true }
            }
        }
        total += current
        // found separates "no number words" from "zero"; both return null, as does a lone "zero".
        if (!found || total <= 0) return null
        return total
    }

    // ── Category helpers ──────────────────────────────────────────────────────

    fun findCategory(text: String, map: LinkedHashMap<String, List<String>>): String? {
        // Keywords match as plain substrings with no word boundaries.
        val lower = text.lowercase(Locale.US)
        var best: Pair<String, Int>? = null
        for ((category, keywords) in map) {
            for (kw in keywords) {
                val idx = lower.indexOf(kw)
                // The earliest position wins, so "lunch then petrol" gives food_dining although
                // transport_fuel comes first; on equal positions the strict comparison keeps the
                // entry met first in map order.
                if (idx >= 0 && (best == null || idx < best.second)) {
                    best = category to idx
                }
            }
        }
        // Null when no keyword occurs in the text.
        return best?.first
    }

}

// Stand-in for the app's REST backend: the AI endpoints (AiApiService: api/ai/*, and the fund
// "Tell" command behind api/funds/interpret). No language model stands behind them: plain rules
// read amounts, dates, categories, tags and periods from the text, and the answers are computed
// from the user's stored expenses and funds. Each charged call counts toward the daily AI limit.
package backend

import com.galvivik.app.data.remote.dto.*
import com.galvivik.app.domain.model.CATEGORIES
import com.galvivik.app.domain.model.INCOME_CATEGORIES
import com.galvivik.app.domain.model.categoryById
import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.Month
import java.time.ZoneOffset
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.roundToInt

// ── reading text ─────────────────────────────────────────────────────────────────

private val keywords: Map<String, List<String>> = mapOf(
    "food_dining" to "coffee tea chai lunch dinner breakfast food restaurant pizza burger meal snack snacks cafe biryani grocery groceries bakery drinks juice shawarma kfc mcdonalds",
    "transport_fuel" to "fuel petrol diesel uber careem taxi bus rickshaw parking toll metro ride cng indrive bykea",
    "shopping" to "clothes shoes shirt shopping mall amazon daraz dress bag jeans",
    "gifts" to "gift gifts present eidi",
    "health" to "doctor medicine medicines pharmacy hospital clinic dentist gym medical",
    "home_bills" to "rent electricity bill bills water internet wifi utility maid repair furniture",
    "tech_gadgets" to "phone laptop charger headphones mobile computer gadget earbuds",
    "entertainment" to "movie cinema netflix spotify game games concert party",
    "travel" to "flight hotel trip airbnb tour vacation visa",
    "education" to "book books course tuition school fees university exam",
    "work_business" to "office client printing supplies coworking",
    "income_salary" to "salary paycheck bonus",
    "income_freelance" to "freelance upwork fiverr",
    "income_investment" to "dividend profit interest",
    "income_refund" to "refund cashback",
    "income_rent" to "tenant",
).mapValues { it.value.split(' ') }

private val incomeWords = setOf("salary", "income", "received", "earned", "earn", "paycheck", "bonus", "refund", "cashback", "dividend", "credited")
private val fillers = setOf("spent", "spend", "paid", "pay", "for", "on", "at", "bought", "buy", "purchased", "rs", "pkr", "rupees", "rupee",
    "yesterday", "today", "i", "my", "a", "an", "the", "of", "got", "received", "and", "ago", "days", "day", "usd", "dollars")

/**
 * Lowercases the text and keeps runs of a–z, digits and apostrophes; every other character,
 * including letters outside a–z, splits words and is dropped, so "Coffee, 250!" gives [coffee,
 * 250].
 */
private fun words(text: String) = Regex("[a-z0-9']+").findAll(text.lowercase()).map { it.value }.toList()

/**
 * Zero to nineteen map to their list index, and twenty to ninety map to (index + 2) * 10, so
 * "twenty" is 20 and "ninety" is 90.
 */
private val numberWords = ("zero one two three four five six seven eight nine ten eleven twelve thirteen fourteen fifteen sixteen " +
    "seventeen eighteen nineteen").split(' ').withIndex().associate { it.value to it.index.toLong() } +
    "twenty thirty forty fifty sixty seventy eighty ninety".split(' ').withIndex().associate { it.value to (it.index + 2) * 10L }
/**
 * "hundred" multiplies the group being built; the larger scales close that group into the running
 * total.
 */
private val scales = mapOf("hundred" to 100L, "thousand" to 1_000L, "lakh" to 100_000L, "million" to 1_000_000L)

/** "two hundred fifty" -> "250", "thirty thousand" -> "30000"; other words stay. */
internal fun digitsForNumberWords(text: String): String = Regex("\\b(?:(?:${(numberWords.keys + scales.keys).joinToString("|")})(?:\\s+|-|\\s+and\\s+)?)+\\b", RegexOption.IGNORE_CASE)
    .replace(text) { m ->
        val parts = m.value.trim().lowercase().split(Regex("\\s+|-")).filter { it != "and" && it.isNotEmpty() }
        // A run of scale words with no number word, such as "thousand" alone, is returned
        // unchanged and stays text.
        if (parts.none { it in numberWords }) return@replace m.value
        // current holds the group below the latest scale and total holds the closed groups. For
        // "two hundred fifty thousand": two gives 2, hundred gives 200, fifty gives 250, thousand
        // moves 250000 into total, so the result is "250000". The regex also swallows a trailing
        // space, so the space is put back after the digits.
        var total = 0L; var current = 0L
        for (p in parts) {
            numberWords[p]?.let { current += it }
            // A scale with no number before it counts as one of that scale, so "hundred five"
            // gives 100 and then 105.
            scales[p]?.let { s -> if (s == 100L) current = maxOf(current, 1) * 100 else { total += maxOf(current, 1) * s; current = 0 } }
        }
        (total + current).toString() + if (m.value.endsWith(" ")) " " else ""
    }

/**
 * An optional rs/pkr/$ prefix, then either comma-grouped thousands or a plain or decimal number,
 * then an optional scale word. The lookbehind rejects digits glued to a word character, dot or
 * hyphen. The lookaheads reject digits followed by a word character or hyphen, or by months,
 * years, days, weeks or %, so "3 days" and "12%" are not amounts.
 */
private val amountRegex = Regex("(?i)(?<![\\w.-])(?:rs\\.?\\s*|pkr\\s*|\\$\\s*)?(\\d{1,3}(?:,\\d{3})+|\\d+(?:\\.\\d+)?)\\s*(k|thousand|lakh|lac|m|million)?(?![\\w-])(?!\\s*(?:months?|years?|yrs?|days?|weeks?|%))")

/** The first money amount in the text and where it stands ("80k" = 80000, "1,200" = 1200, "30 thousand"). */
internal fun readAmount(text: String): Pair<Double, IntRange>? = amountRegex.findAll(text).firstNotNullOfOrNull { m ->
    if (Regex("\\d{4}-\\d{2}").matches(text.substring(m.range.first, minOf(text.length, m.range.first + 7)))) return@firstNotNullOfOrNull null
    // Before this runs, a match whose first seven characters look like yyyy-mm is skipped so date
    // parts are not read as amounts. Commas are removed before parsing, so "1,200" is 1200.0.
    val n = m.groupValues[1].replace(",", "").toDouble()
    // For example "80k" is 80 * 1e3 = 80000 and "1.5 lakh" is 150000. A result of zero becomes
    // null, so firstNotNullOfOrNull moves on to the next match: "0 coffee 250" reads 250.
    val scale = when (m.groupValues[2].lowercase()) { "k", "thousand" -> 1e3; "lakh", "lac" -> 1e5; "m", "million" -> 1e6; else -> 1.0 }
    (n * scale).takeIf { it > 0 }?.let { it to m.range }
}

/** Categories named by keywords in the text, best first. */
private fun readCategories(text: String, income: Boolean?): List<String> {
    // Each keyword is counted once for every word that equals it, either as written or with its
    // trailing s letters trimmed, so "pizzas" counts as pizza. With income null, every category is
    // a candidate; otherwise only income_ ids, or only the others, are. The sort is stable, so
    // ties keep the map's order. For "coffee and pizza then uber", food_dining scores 2 and
    // transport_fuel scores 1.
    val w = words(text)
    return keywords.filter { (id, _) -> income == null || id.startsWith("income_") == income }
        .mapValues { (_, k) -> w.count { it in k || it.trimEnd('s') in k } }.filter { it.value > 0 }
        .entries.sortedByDescending { it.value }.map { it.key }
}

/**
 * True when any whole word is in incomeWords; a substring such as "earnings" does not count here.
 */
private fun isIncome(text: String) = words(text).any { it in incomeWords }
private fun display(id: String) = categoryById(id).displayName

/**
 * Checks run in order and the first hit wins: an ISO date, then "N days ago", then the phrases.
 * LocalDate.parse throws on an impossible date such as 2024-13-40. The text yields null when it
 * names no date.
 */
private fun readDate(text: String, today: LocalDate): LocalDate? {
    val t = text.lowercase()
    Regex("\\b(\\d{4}-\\d{2}-\\d{2})\\b").find(t)?.let { return LocalDate.parse(it.groupValues[1]) }
    Regex("\\b(\\d+) days? ago\\b").find(t)?.let { return today.minusDays(it.groupValues[1].toLong()) }
    return when {
        "day before yesterday" in t -> today.minusDays(2)
        Regex("\\byesterday\\b").containsMatchIn(t) -> today.minusDays(1)
        Regex("\\btoday\\b").containsMatchIn(t) -> today
        else -> null
    }
}

/**
 * Whole values print with no decimals and others with two, using US grouping: ("PKR", 1200.0)
 * gives "PKR 1,200" and 12.5 gives "PKR 12.50".
 */
internal fun money(currency: String, v: Double) = "$currency " + if (v % 1.0 == 0.0) "%,.0f".format(Locale.US, v) else "%,.2f".format(Locale.US, v)
/**
 * Returns null for a zero whole instead of dividing by zero. roundToInt rounds halves up, so
 * pct(25.0, 200.0) is 13.
 */
private fun pct(part: Double, whole: Double): Int? = if (whole == 0.0) null else (100 * part / whole).roundToInt()

// ── periods ──────────────────────────────────────────────────────────────────────

/** [from, until) in UTC days, with a stable key the app can send back in a follow-up question. */
internal class Period(val key: String, val label: String, val from: LocalDate, val until: LocalDate) {
    // start and end are recomputed on every read from the UTC start of the from and until days.
    private val start: Instant get() = from.atStartOfDay().toInstant(ZoneOffset.UTC)
    private val end: Instant get() = until.atStartOfDay().toInstant(ZoneOffset.UTC)
    // Half-open: an instant exactly at the start of until is outside the period.
    fun contains(i: Instant) = !i.isBefore(start) && i.isBefore(end)
    // True only for a period that runs from the 1st of a month to the 1st of the next month.
    private val monthly get() = from.dayOfMonth == 1 && until == from.plusMonths(1)
    // A calendar month steps back one month with key previous_month, and a calendar year steps
    // back one year. Any other span takes the window of the same length just before it: 2024-03-10
    // until 2024-03-17 gives previous_7_days, 03-03 until 03-10.
    fun previous(): Period = when {
        monthly -> monthPeriod(from.minusMonths(1), "previous_month")
        from.dayOfYear == 1 && until == from.plusYears(1) -> Period("previous_year", "${from.year - 1}", from.minusYears(1), from)
        else -> (until.toEpochDay() - from.toEpochDay()).let { n -> Period("previous_${n}_days", "the $n days before", from.minusDays(n), from) }
    }
    // The range reports an inclusive last day, one day before the exclusive until.
    fun range() = RangeDto(from.toString(), until.minusDays(1).toString(), label, key)
}

/**
 * For example "March 2024".
 */
private fun monthName(d: LocalDate) = d.month.getDisplayName(TextStyle.FULL, Locale.US) + " " + d.year
private fun monthPeriod(first: LocalDate, key: String) = Period(key, monthName(first), first, first.plusMonths(1))

/**
 * Checks run in a fixed order and the first hit returns: an explicit date range, then "last/past N
 * days", then month names from January to December, then the relative phrases.
 */
internal fun readPeriod(text: String, today: LocalDate): Period? {
    // Underscores become spaces so that keys such as this_month, last_7_days or march_2024, sent
    // back by the app as a relative value, parse again.
    val t = text.lowercase().replace('_', ' ')
    val month1 = today.withDayOfMonth(1)
    // This is the Monday of today's ISO week, which is today or earlier, so on a Sunday it is six
    // days back.
    val monday = today.with(DayOfWeek.MONDAY)
    // The two dates may come in either order, and the inclusive end gets one day added:
    // "2024-03-10 to 2024-03-01" gives 03-01 until 03-11 with key custom.
    Regex("(\\d{4}-\\d{2}-\\d{2})\\s+(?:to|and|until|-)\\s+(\\d{4}-\\d{2}-\\d{2})").find(t)?.let {
        val a = LocalDate.parse(it.groupValues[1]); val b = LocalDate.parse(it.groupValues[2])
        return Period("custom", "$a to $b", minOf(a, b), maxOf(a, b).plusDays(1))
    }
    Regex("\\b(?:last|past)\\s+(\\d+)\\s+days\\b").find(t)?.let {
        // N is held between 1 and 3660, and the window ends with today included: "last 7 days" on
        // 2024-03-10 gives 03-04 until 03-11.
        val n = it.groupValues[1].toLong().coerceIn(1, 3660)
        return Period("last_${n}_days", "the last $n days", today.minusDays(n - 1), today.plusDays(1))
    }
    // The first month in calendar order found in the text wins, not the first one written.
    Month.entries.forEach { m ->
        Regex("\\b${m.name.lowercase()}(?:\\s+(\\d{4}))?\\b").find(t)?.let {
            // With no year given, a month later than the current one is taken from last year: in
            // March, "may" gives May of last year and "march" gives this year's March.
            val year = it.groupValues[1].toIntOrNull() ?: if (m.value > today.monthValue) today.year - 1 else today.year
            val first = LocalDate.of(year, m, 1)
            return monthPeriod(first, "${m.name.lowercase()}_$year")
        }
    }
    // "today" is tested first, so text with both "today" and "this month" gives today.
    return when {
        Regex("\\btoday\\b").containsMatchIn(t) -> Period("today", "today", today, today.plusDays(1))
        Regex("\\byesterday\\b").containsMatchIn(t) -> Period("yesterday", "yesterday", today.minusDays(1), today)
        Regex("\\b(this|current) week\\b").containsMatchIn(t) -> Period("this_week", "this week", monday, monday.plusDays(7))
        Regex("\\b(last|previous) week\\b").containsMatchIn(t) -> Period("last_week", "last week", monday.minusDays(7), monday)
        Regex("\\b(this|current) month\\b").containsMatchIn(t) -> Period("this_month", "this month", month1, month1.plusMonths(1))
        Regex("\\b(last|previous) month\\b").containsMatchIn(t) -> Period("last_month", "last month", month1.minusMonths(1), month1)
        Regex("\\b(this|current) year\\b").containsMatchIn(t) -> today.withDayOfYear(1).let { Period("this_year", "this year", it, it.plusYears(1)) }
        Regex("\\b(last|previous) year\\b").containsMatchIn(t) -> today.withDayOfYear(1).let { Period("last_year", "last year", it.minusYears(1), it) }
        else -> null
    }
}

/**
 * The prior query's dateRange wins when it has both ends. Only the first ten characters of each
 * end, the date part, are used. Otherwise its relative key is parsed again, and the result is null
 * when neither gives a period.
 */
private fun StandInBackend.periodOf(q: AskQuery?): Period? = q?.let {
    it.dateRange?.let { r -> if (r.from != null && r.to != null) readPeriod("${r.from.take(10)} to ${r.to.take(10)}", today()) else null }
        ?: it.relative?.let { k -> readPeriod(k, today()) }
}

/**
 * Keeps rows of the given transaction type, expense by default, whose expenseDate lies in the
 * half-open period.
 */
private fun StandInBackend.inPeriod(a: Account, p: Period, type: String = "expense") =
    expensesOf(a).filter { it.transactionType == type && p.contains(it.expenseDate) }

// ── answers ──────────────────────────────────────────────────────────────────────

private fun StandInBackend.resolvedTags(a: Account, text: String): List<ResolvedTagDto> {
    // Hashtags are read first, with underscores turned into spaces ("#road_trip" becomes "road
    // trip"). Then comes every stored tag whose name appears as a whole word. Duplicates are
    // removed without regard to letter case, and the first spelling is kept.
    val named = Regex("#([\\p{L}\\d_-]+)").findAll(text).map { it.groupValues[1].replace('_', ' ') }.toMutableList()
    tagsOf(a).filter { t -> Regex("\\b${Regex.escape(t.name.lowercase())}\\b").containsMatchIn(text.lowercase()) }.forEach { named += it.name }
    return named.distinctBy { it.lowercase() }.map { n ->
        val existing = tagsOf(a).firstOrNull { it.name.equals(n, true) }
        // A name matching a stored tag is resolved to it with confidence 1.0 and use_existing; any
        // other name is offered as a new tag with 0.0 and create_new.
        if (existing != null) ResolvedTagDto(existing.name, false, "Matches your tag \"${existing.name}\"", ExistingTagMatchDto(existing.id, existing.name), 1.0, "use_existing")
        else ResolvedTagDto(n, true, "No tag named \"$n\" yet", null, 0.0, "create_new")
    }
}

/**
 * Number words become digits first, and the amount, income flag, category, date and tags are all
 * read from that converted text.
 */
internal fun StandInBackend.parseExpense(a: Account, raw: String): ConfirmationPayload {
    val text = digitsForNumberWords(raw)
    val amount = readAmount(text)
    val income = isIncome(text)
    // income is never null here, so the search covers only income categories or only expense
    // categories.
    val cats = readCategories(text, income)
    val category = cats.firstOrNull() ?: if (income) "income_other" else "other"
    val date = readDate(text, today())
    // The amount's range came from the converted text, so it must be cut from that same string.
    // Hashtags are blanked so they do not end up in the title.
    val dropped = (if (amount != null) text.removeRange(amount.second) else text).replace(Regex("#[\\p{L}\\d_-]+"), " ")
    // Fillers (compared lowercased, with , . ! trimmed) and tokens made only of digits and hyphens
    // are dropped. The title is capped at 60 characters and falls back to the category's display
    // name. "Spent 250 on coffee yesterday" loses 250, then spent, on and yesterday, leaving
    // "coffee".
    val title = dropped.split(Regex("\\s+")).filter { w -> w.isNotEmpty() && w.lowercase().trim(',', '.', '!') !in fillers && !w.all { it.isDigit() || it == '-' } }
        .joinToString(" ").trim(',', '.', ' ').take(60).ifEmpty { display(category) }
    val tags = resolvedTags(a, text)
    // Ambiguous means more than one category matched; the others go out as alternativeCategories.
    val ambiguous = cats.size > 1
    // The first case that applies wins: no amount 0.3, an amount but no category 0.6, several
    // categories 0.7, exactly one 0.9.
    val confidence = when { amount == null -> 0.3; cats.isEmpty() -> 0.6; ambiguous -> 0.7; else -> 0.9 }
    // A $ sign, the word usd or dollar(s) switches the currency to USD; otherwise the account's
    // currency is used.
    val currency = if (Regex("\\$|\\busd\\b|dollars?").containsMatchIn(text.lowercase())) "USD" else a.settings.currencyCode
    // A missing amount is sent as 0.0 with a clarification question, and a missing date as a null
    // expenseDate. The summary joins only the parts that are present with " · ".
    return ConfirmationPayload(
        title = title, amount = amount?.first ?: 0.0, currency = currency, transactionType = if (income) "income" else "expense",
        category = category, categoryDisplay = display(category), note = null, transcript = raw,
        expenseDate = date?.atStartOfDay()?.toInstant(ZoneOffset.UTC)?.toString(), confidence = confidence,
        amountMissing = amount == null, ambiguousCategory = ambiguous, alternativeCategories = cats.drop(1),
        clarificationFields = if (amount == null) listOf("amount") else emptyList(),
        clarificationQuestion = if (amount == null) "How much was \"$title\"?" else null,
        resolvedTags = tags, hasTagConflicts = false,
        aiSummary = listOfNotNull(title, amount?.let { money(currency, it.first) }, display(category), date?.toString()).joinToString(" · "),
        needsConfirmation = amount == null || ambiguous || cats.isEmpty(), modelUsed = RULES_MODEL, usage = voiceUsage(a),
    )
}

/**
 * Compares expenses in the period with those in p.previous(), which has the same kind of span just
 * before it.
 */
private fun StandInBackend.whereDidMoneyGo(a: Account, p: Period): WhereDidMoneyGoResponse {
    val cur = a.settings.currencyCode
    val now = inPeriod(a, p); val prevP = p.previous(); val prev = inPeriod(a, prevP)
    val total = now.sumOf { it.amount }; val prevTotal = prev.sumOf { it.amount }
    // Each category seen in this period gets its total, its share of the period total (0 when that
    // total is zero) and its change against the same category last period. Categories found only
    // in the previous period are not listed.
    val cats = now.groupBy { it.categoryId }.map { (id, rows) ->
        val t = rows.sumOf { it.amount }
        WdmgCategoryDto(id, display(id), t, pct(t, total) ?: 0, t - prev.filter { it.categoryId == id }.sumOf { it.amount })
    }.sortedByDescending { it.total }
    // The category whose spending grew the most, or null when none grew.
    val dominant = cats.filter { it.delta > 0 }.maxByOrNull { it.delta }?.let { WdmgDominantDto(it.categoryId, it.display, it.delta) }
    // The list is sorted by total, so the first entry is the largest category. The comparison
    // sentence appears only when the previous period had spending.
    val narrative = if (cats.isEmpty()) "No spending recorded for ${p.label}." else buildString {
        append("You spent ${money(cur, total)} ${p.label}; ${cats.first().display} took the most (${cats.first().percent}%).")
        if (prevTotal > 0) append(" That's ${money(cur, kotlin.math.abs(total - prevTotal))} ${if (total >= prevTotal) "more" else "less"} than ${prevP.label}.")
        dominant?.let { append(" The biggest rise was ${it.display} (+${money(cur, it.delta)}).") }
    }
    // The overall percentage change is null when the previous total is zero, and the filter's end
    // date is inclusive.
    return WhereDidMoneyGoResponse(cur, p.range(), total, cats, WdmgPreviousDto(prevTotal, prevP.label), total - prevTotal,
        pct(total - prevTotal, prevTotal), dominant, narrative, QueryFiltersDto(p.key, p.from.toString(), p.until.minusDays(1).toString(), transactionType = "expense"))
}

/**
 * Both ends are inclusive and rows of any transaction type count. Every id comes back, oldest
 * first, but only the first five rows are previewed.
 */
private fun StandInBackend.resolveBulk(a: Account, from: Instant, to: Instant): BulkTagResolveResponse {
    val rows = expensesOf(a).filter { !it.expenseDate.isBefore(from) && !it.expenseDate.isAfter(to) }.sortedBy { it.expenseDate }
    return BulkTagResolveResponse(rows.size, rows.sumOf { it.amount }, a.settings.currencyCode, rows.map { it.id },
        rows.take(5).map { BulkTagPreviewDto(it.id, it.title, it.amount, it.expenseDate.toString()) })
}

/**
 * Intents are tried in order and the first match returns: bulk tag, create event, where did my
 * money go, and then a metric query, which may inherit from the prior query.
 */
private fun StandInBackend.ask(a: Account, raw: String, prior: AskQuery?): AskResponse {
    val text = digitsForNumberWords(raw); val t = text.lowercase()
    val cur = a.settings.currencyCode
    val period = readPeriod(text, today())
    // Needs both "tag … as NAME" and a period: "tag last week as #Lahore trip" gives the last
    // week's entries and the name "Lahore trip". The name is taken from raw at the range matched
    // in t, then trimmed of spaces, quotes, dots and question marks.
    Regex("\\btag\\b.*\\bas\\s+#?(.+)$").find(t)?.takeIf { period != null }?.let { m ->
        val name = raw.substring(m.groups[1]!!.range).trim().trim('"', '.', '?')
        // until is exclusive and resolveBulk includes both ends, so one nanosecond is taken off
        // the end.
        val targets = resolveBulk(a, period!!.from.atStartOfDay().toInstant(ZoneOffset.UTC), period.until.atStartOfDay().toInstant(ZoneOffset.UTC).minusNanos(1))
        return AskResponse("BULK_TAG", "Found ${targets.count} entries (${money(cur, targets.total)}) from ${period.label} to tag as \"$name\".",
            bulkTag = AskBulkTagDto(name, null, period.from.toString(), period.until.minusDays(1).toString()), targets = targets, usage = askUsage(a))
    }
    // A trailing "from …" or "between …" clause is kept out of the name. For "create a trip called
    // Hunza from 2024-06-01 to 2024-06-07", the name is "Hunza" and readPeriod already supplied
    // the dates. With no period, both event dates are null.
    Regex("\\b(?:create|start|new|add)\\s+(?:an?\\s+)?(?:event|trip)\\s+(?:called\\s+|named\\s+|for\\s+)?(.+?)(?:\\s+(?:from|between)\\s+.*)?$").find(t)?.let { m ->
        val name = raw.substring(m.groups[1]!!.range).trim().trim('"', '.', '?')
        return AskResponse("CREATE_EVENT", "Create the event \"$name\"${period?.let { " for ${it.label}" } ?: ""}?",
            event = AskEventDto(name, null, period?.from?.toString(), period?.until?.minusDays(1)?.toString()), usage = askUsage(a))
    }
    // The period comes from the text, then from the prior query, then defaults to this month. The
    // query sent back holds that period's key so a follow-up keeps it.
    if (Regex("where did (?:all )?(?:my |the )?money go|breakdown|where .*(?:spend|spent|going)").containsMatchIn(t)) {
        val p = period ?: periodOf(prior) ?: readPeriod("this month", today())!!
        val w = whereDidMoneyGo(a, p)
        return AskResponse("WHERE_DID_MONEY_GO", w.narrative, whereDidMoneyGo = w, query = AskQuery(relative = p.key), usage = askUsage(a))
    }
    // The first metric that matches wins, in the order count, average, max, total, so "how much on
    // average" is an average.
    val metric = when {
        Regex("how many|number of|count").containsMatchIn(t) -> "count"
        Regex("average|avg|per day").containsMatchIn(t) -> "average"
        Regex("biggest|largest|most expensive|highest").containsMatchIn(t) -> "max"
        Regex("how much|total|spend|spent|spending|earn|income|cost").containsMatchIn(t) -> "total"
        else -> null
    }
    // Besides the income words, any "earn" substring such as "earnings" makes this an income
    // question.
    val income = isIncome(text) || "earn" in t
    val tag = tagsOf(a).firstOrNull { Regex("\\b${Regex.escape(it.name.lowercase())}\\b").containsMatchIn(t) }
    // The tag's name is blanked before the category search, so a tag named "Coffee" does not also
    // select food_dining.
    val category = readCategories(tag?.let { t.replace(it.name.lowercase(), " ") } ?: text, income).firstOrNull()
    // With nothing recognised and no prior query, the reply is UNKNOWN with an example question.
    if (metric == null && category == null && tag == null && period == null && prior == null)
        return AskResponse("UNKNOWN", "I can total, count or average your entries by period, category or tag — for example \"How much did I spend on food last month?\"", usage = askUsage(a))
    // Values read now override the prior query and missing ones are inherited, with the defaults
    // total, expense and this_month. With no income word, a follow-up keeps the prior's income
    // type.
    val q = AskQuery(metric = metric ?: prior?.metric ?: "total", transactionType = if (income) "income" else prior?.transactionType ?: "expense",
        category = category ?: prior?.category, tag = tag?.name ?: prior?.tag,
        relative = period?.key ?: prior?.relative ?: "this_month", comparePeriod = "previous")
    val p = period ?: periodOf(prior) ?: readPeriod("this month", today())!!
    // The tag is looked up again by name because it may come from the prior query. When no stored
    // tag has that name, tagRow is null and no tag filter applies.
    val tagRow = q.tag?.let { n -> tagsOf(a).firstOrNull { it.name.equals(n, true) } }
    // Rows must match the type, the category when one is set, and carry the tag's id when a tag
    // was found.
    fun pick(per: Period) = inPeriod(a, per, q.transactionType!!).filter { (q.category == null || it.categoryId == q.category) && (tagRow == null || tagRow.id in it.tagIds) }
    // Count is the row count; max and average give 0.0 for no rows, which keeps the average from
    // dividing by zero; total is the sum.
    fun value(rows: List<ExpenseRow>) = when (q.metric) {
        "count" -> rows.size.toDouble(); "max" -> rows.maxOfOrNull { it.amount } ?: 0.0
        "average" -> if (rows.isEmpty()) 0.0 else rows.sumOf { it.amount } / rows.size; else -> rows.sumOf { it.amount }
    }
    val rows = pick(p); val prevP = p.previous(); val v = value(rows); val pv = value(pick(prevP))
    val what = listOfNotNull(q.category?.let { "on ${display(it)}" }, tagRow?.let { "tagged ${it.name}" }).joinToString(" ")
    val verb = if (q.transactionType == "income") "received" else "spent"
    // Spaces left by an empty category/tag phrase are collapsed afterwards. Except for counts, a
    // sentence for the previous period is added when its value is above zero, with its label
    // capitalised, as in "The 7 days before: PKR 1,200."
    val answer = when (q.metric) {
        "count" -> "You have ${rows.size} ${if (q.transactionType == "income") "income" else "expense"} ${if (rows.size == 1) "entry" else "entries"} $what ${p.label}."
        "max" -> rows.maxByOrNull { it.amount }?.let { "Your largest entry $what ${p.label} was \"${it.title}\" at ${money(cur, it.amount)}." } ?: "No entries $what ${p.label}."
        "average" -> "On average you $verb ${money(cur, v)} per entry $what ${p.label} (${rows.size} entries)."
        else -> "You $verb ${money(cur, v)} $what ${p.label} across ${rows.size} ${if (rows.size == 1) "entry" else "entries"}."
    }.replace(Regex("\\s+"), " ") + if (q.metric != "count" && pv > 0) " ${prevP.label.replaceFirstChar { it.uppercase() }}: ${money(cur, pv)}." else ""
    // The returned query carries the resolved key. dateRange is filled only for custom periods,
    // because readPeriod cannot rebuild "custom" from the key alone, and periodOf reads dateRange
    // first.
    return AskResponse("QUERY", answer,
        QueryResultDto(q.metric!!, v, rows.size, cur, p.range(), q.category?.let { CategoryRefDto(it, display(it)) }, tagRow?.let { TagRefMiniDto(it.id, it.name) },
            q.transactionType, rows.map { it.id }, QueryFiltersDto(p.key, p.from.toString(), p.until.minusDays(1).toString(), q.category, tagRow?.id, q.transactionType),
            ComparisonDto(pv, prevP.label, v - pv, pct(v - pv, pv))),
        query = q.copy(relative = p.key, dateRange = if (p.key == "custom") DateRangeDto(p.from.toString(), p.until.minusDays(1).toString()) else null),
        usage = askUsage(a))
}

/**
 * The month is the whole calendar month; today's figures are its rows dated today in UTC.
 */
private fun StandInBackend.briefing(a: Account): BriefingResponse {
    val today = today(); val cur = a.settings.currencyCode
    val month = readPeriod("this month", today)!!
    val rows = inPeriod(a, month)
    val todayRows = rows.filter { LocalDate.ofInstant(it.expenseDate, ZoneOffset.UTC) == today }
    val monthSpend = rows.sumOf { it.amount }
    // This is a straight-line projection: 6000 spent by day 10 of a 30-day month gives 6000 / 10 *
    // 30 = 18000.
    val projection = monthSpend / today.dayOfMonth * today.lengthOfMonth()
    val budget = a.settings.monthlyBudget
    val top = rows.groupBy { it.categoryId }.mapValues { e -> e.value.sumOf { it.amount } }.maxByOrNull { it.value }
    // Last month's spending over as many days as have passed this month: on day 10, last month's
    // 1st up to, but not including, its 11th.
    val lastSamePoint = inPeriod(a, Period("x", "x", month.from.minusMonths(1), month.from.minusMonths(1).plusDays(today.dayOfMonth.toLong()))).sumOf { it.amount }
    // The first case that applies wins: nothing logged, a projection above budget, a comparison
    // with last month at the same point, then the plain month total.
    val nudge = when {
        rows.isEmpty() -> "Nothing logged this month yet."
        budget != null && projection > budget -> "At this pace you'll spend ${money(cur, projection)} this month, ${money(cur, projection - budget)} over your budget."
        // lastSamePoint is above zero in this branch, so pct cannot return null.
        lastSamePoint > 0 -> pct(monthSpend - lastSamePoint, lastSamePoint)!!.let { d -> "You're ${kotlin.math.abs(d)}% ${if (d >= 0) "above" else "below"} last month at this point." }
        else -> "You've spent ${money(cur, monthSpend)} so far this month."
    }
    return BriefingResponse(today.toString(), cur, todayRows.sumOf { it.amount }, todayRows.size, monthSpend, budget, projection,
        budget?.let { projection > it }, top?.let { BriefingTopCategoryDto(it.key, display(it.key), it.value, pct(it.value, monthSpend) ?: 0) }, nudge, false)
}

/**
 * Six calendar months, oldest first. Only the last one, the current month, is flagged, and each
 * total comes from that month's expenses.
 */
private fun StandInBackend.trends(a: Account): SpendTrendResponse {
    val first = today().withDayOfMonth(1)
    val points = (5 downTo 0).map { back ->
        val m = first.minusMonths(back.toLong())
        TrendPointDto(m.toString(), m.month.getDisplayName(TextStyle.SHORT, Locale.US), m.year,
            inPeriod(a, monthPeriod(m, "m")).sumOf { it.amount }, back == 0)
    }
    // The current and previous totals are the last two points. The average covers the five earlier
    // months without the current one, and either percentage is null when its base is zero.
    val current = points.last().total; val previous = points[points.size - 2].total
    val average = points.dropLast(1).map { it.total }.average()
    return SpendTrendResponse(a.settings.currencyCode, points.size, points, current, previous, average, points.maxOf { it.total },
        current - previous, pct(current - previous, previous), current - average, pct(current - average, average))
}

/**
 * Takes plain (title, category, amount) triples so the same rules serve stored rows and lists
 * posted to analyze-pattern.
 */
private fun insightsFrom(rows: List<Triple<String, String, Double>>, cur: String, label: String): MutableList<InsightDto> {
    // rows: (title, categoryId, amount)
    val total = rows.sumOf { it.third }
    // An empty list gives a single no_data insight and nothing else.
    if (rows.isEmpty()) return mutableListOf(InsightDto("no_data", "No expenses $label to look at yet.", "info", "Nothing to analyse"))
    val out = mutableListOf<InsightDto>()
    // The category with the largest total is reported, as a warning when it holds 50% or more of
    // the spending.
    rows.groupBy { it.second }.mapValues { e -> e.value.sumOf { it.third } }.maxByOrNull { it.value }?.let { (id, t) ->
        out += InsightDto("top_category", "${display(id)} is ${pct(t, total)}% of your spending $label (${money(cur, t)}).", if ((pct(t, total) ?: 0) >= 50) "warning" else "info",
            "Top category", "Look at your ${display(id)} entries first if you want to cut back.", categoryById(id).color)
    }
    rows.maxByOrNull { it.third }?.let { out += InsightDto("largest_expense", "Your largest expense $label was \"${it.first}\" at ${money(cur, it.third)}.", "info", "Largest expense") }
    // Titles are grouped without regard to letter case. Only a title seen three or more times
    // qualifies, the most frequent one is reported, and its first spelling is shown.
    rows.groupBy { it.first.lowercase() }.filter { it.value.size >= 3 }.maxByOrNull { it.value.size }?.let { (_, r) ->
        out += InsightDto("recurring", "\"${r.first().first}\" came up ${r.size} times $label (${money(cur, r.sumOf { it.third })} in all).", "info", "Habit")
    }
    return out
}

/**
 * Builds on insightsFrom for this month, then adds a pace comparison and a budget line using the
 * briefing's figures. briefing is called directly here, so chargeAi is not called again.
 */
private fun StandInBackend.insights(a: Account): InsightsResponse {
    val cur = a.settings.currencyCode
    val month = readPeriod("this month", today())!!
    val rows = inPeriod(a, month)
    val out = insightsFrom(rows.map { Triple(it.title, it.categoryId, it.amount) }, cur, "this month")
    val b = briefing(a)
    val last = inPeriod(a, month.previous()).sumOf { it.amount }
    if (last > 0 && rows.isNotEmpty()) {
        // last is above zero here, so pct is not null. For a projection of 18000 against 15000
        // last month, d is 20, which is info: a warning needs more than 20 and positive needs
        // below -10.
        val d = pct(b.projection - last, last)!!
        out += InsightDto("month_change", "On current pace this month ends at ${money(cur, b.projection)}, ${kotlin.math.abs(d)}% ${if (d >= 0) "above" else "below"} last month (${money(cur, last)}).",
            when { d > 20 -> "warning"; d < -10 -> "positive"; else -> "info" }, "Compared with last month")
    }
    // The daily allowance is the remaining budget over the days left, counting today, and never
    // goes below 0. With a budget of 30000, 6000 spent and day 10 of 30, that is 24000 / 21, about
    // 1142.86. It is given only when the projection exceeds the budget.
    b.monthlyBudget?.let { budget ->
        out += InsightDto("budget", "You've used ${pct(b.monthSpend, budget) ?: 0}% of your ${money(cur, budget)} budget.",
            if (b.projection > budget) "warning" else "positive", "Budget", if (b.projection > budget) "Spend about ${money(cur, ((budget - b.monthSpend) / (today().lengthOfMonth() - today().dayOfMonth + 1)).coerceAtLeast(0.0))} a day to stay within it." else null)
    }
    // The insights are stamped with the current time in epoch milliseconds.
    return InsightsResponse(out, now().toEpochMilli())
}

/** The fund "Tell" command: create a fund, set money aside, take it out, or split a lump sum. */
internal fun StandInBackend.interpretFund(a: Account, raw: String): FundInterpretResponse {
    // The amount is read after number words become digits, so "five thousand for car" gives 5000.
    val text = digitsForNumberWords(raw); val t = text.lowercase()
    val cur = a.settings.currencyCode
    val amount = readAmount(text)?.first
    // "in N months/years" gives months, with years times 12. "by <month>" counts months ahead and
    // wraps, so a month not after the current one means next year's: in March, "by june" is 3 and
    // "by march" is 12.
    val months = Regex("\\bin\\s+(\\d+)\\s+(year|month)s?\\b").find(t)?.let { it.groupValues[1].toInt() * if (it.groupValues[2] == "year") 12 else 1 }
        ?: Regex("\\bby\\s+(${Month.entries.joinToString("|") { it.name.lowercase() }})\\b").find(t)?.let {
            val m = Month.valueOf(it.groupValues[1].uppercase()); (m.value - today().monthValue).let { d -> if (d <= 0) d + 12 else d }
        }
    // Yearly wording gives 12, "every N months" gives N, and anything else leaves it null.
    val recurrence = when {
        Regex("\\b(every year|yearly|annually|each year)\\b").containsMatchIn(t) -> 12
        else -> Regex("\\bevery\\s+(\\d+)\\s+months?\\b").find(t)?.groupValues?.get(1)?.toInt()
    }
    val withdraw = Regex("\\b(take out|took out|withdraw|withdrew|remove|use|used|spend from|spent from)\\b").containsMatchIn(t)
    // Takes the words after for/to/into/from/towards (an optional the/my is skipped), stopping
    // before fund, in, by, every or within. "put 5000 towards the car in 6 months" gives "car". A
    // candidate containing an amount is discarded.
    val named = Regex("\\b(?:for|to|into|from|towards)\\s+(?:the\\s+|my\\s+)?([\\p{L}\\d ]+?)(?:\\s+(?:fund|in|by|every|within)\\b.*)?$").find(t)?.groupValues?.get(1)?.trim()
        ?.takeIf { it.isNotEmpty() && readAmount(it) == null }
    // An exact name match, ignoring letter case, is preferred. Otherwise a fund sharing any word
    // of three or more characters is taken, so "car" finds a fund named "Car Service".
    val fund = named?.let { n -> fundsOf(a).firstOrNull { it.name.equals(n, true) }
        ?: fundsOf(a).firstOrNull { f -> words(f.name).any { w -> w.length >= 3 && w in words(n) } } }
    // Only numbers and strings become properties; nulls and any other values are left out.
    fun action(vararg kv: Pair<String, Any?>) = JsonObject().apply { kv.forEach { (k, v) ->
        when (v) { is Number -> addProperty(k, v); is String -> addProperty(k, v); null -> Unit } } }
    // The first case that applies wins: no amount, withdraw from a found fund, withdraw with no
    // fund, add to an existing fund when no deadline or new/create/start is given, create a fund
    // from the name, else split the sum across funds.
    return when {
        amount == null -> FundInterpretResponse("UNKNOWN", 0.2, action(), "I couldn't find an amount. Try \"set aside 5000 for car\".")
        withdraw && fund != null -> FundInterpretResponse("WITHDRAW", 0.9, action("fundId" to fund.id, "fundName" to fund.name, "amount" to amount),
            "Take ${money(cur, amount)} out of ${fund.name}?")
        withdraw -> FundInterpretResponse("UNKNOWN", 0.4, action("amount" to amount), "Which fund should ${money(cur, amount)} come out of?")
        fund != null && months == null && !Regex("\\b(new|create|start)\\b").containsMatchIn(t) ->
            FundInterpretResponse("CONTRIBUTE", 0.9, action("fundId" to fund.id, "fundName" to fund.name, "amount" to amount), "Set aside ${money(cur, amount)} for ${fund.name}?")
        named != null -> {
            // Each space-separated word is capitalised, so "car service" becomes "Car Service".
            val name = named.split(' ').joinToString(" ") { w -> w.replaceFirstChar { it.uppercase() } }
            // floorMod keeps the palette index non-negative even when hashCode is negative, so the
            // same name always gets the same colour.
            val color = tagPalette[Math.floorMod(name.lowercase().hashCode(), tagPalette.size)]
            // Confidence is 0.85 with a deadline and 0.6 without one. The due time falls back from
            // months to the recurrence and then to 12.
            FundInterpretResponse("CREATE_FUND", if (months != null) 0.85 else 0.6,
                action("name" to name, "targetAmount" to amount, "dueInMonths" to (months ?: recurrence ?: 12), "recurrenceMonths" to recurrence, "suggestedColor" to color),
                "Create a fund \"$name\" for ${money(cur, amount)} due in ${months ?: recurrence ?: 12} months?")
        }
        else -> FundInterpretResponse("DISTRIBUTE", 0.8, action("amount" to amount), "Split ${money(cur, amount)} across your active funds?")
    }
}

/**
 * The first case that applies wins: navigation, fund wording or the funds screen, a question, an
 * amount, then UNKNOWN. So "how much is in my car fund?" takes the fund path, not ASK.
 */
private fun StandInBackend.command(a: Account, text: String, screen: String?): CommandResponse {
    val t = text.lowercase()
    val nav = Regex("\\b(?:open|show|go to)\\s+(settings|history|tags|funds|savings|income|insights|home)\\b").find(t)
    return when {
        nav != null -> CommandResponse("NAVIGATE", 0.9, mapOf("screen" to nav.groupValues[1]), "Opening ${nav.groupValues[1]}.")
        Regex("\\b(fund|set aside|take out|withdraw)\\b").containsMatchIn(t) || screen == "funds" -> interpretFund(a, text).let {
            // Every value in the fund action is a JSON primitive, so numbers come out as Double
            // and everything else as String. The intent gets a FUND_ prefix.
            CommandResponse("FUND_" + (it.intent ?: "UNKNOWN"), it.confidence ?: 0.0, it.action!!.entrySet().associate { (k, v) -> k to (if (v.asJsonPrimitive.isNumber) v.asDouble else v.asString) }, it.userMessage ?: "")
        }
        // Only hands the text back for an ASK call; no answer is computed here.
        t.trimEnd().endsWith("?") || Regex("^(how|what|where|when|which|did)\\b").containsMatchIn(t) ->
            CommandResponse("ASK", 0.8, mapOf("text" to text), "Asking: $text")
        // The amount test converts number words itself, and parseExpense receives the original
        // text and converts it again.
        readAmount(digitsForNumberWords(text)) != null -> parseExpense(a, text).let {
            CommandResponse(if (it.transactionType == "income") "ADD_INCOME" else "ADD_EXPENSE", it.confidence,
                mapOf("title" to it.title, "amount" to it.amount, "categoryId" to it.category, "transactionType" to it.transactionType), it.aiSummary)
        }
        else -> CommandResponse("UNKNOWN", 0.2, emptyMap(), "I didn't catch an amount or a command.")
    }
}

/**
 * Number words become digits, spacing is collapsed, any "rs"/"Rs." before a number becomes "Rs ",
 * space before punctuation is removed and the first letter is capitalised. "spent  rs.500 on tea
 * ." becomes "Spent Rs 500 on tea."
 */
private fun correct(text: String): String = digitsForNumberWords(text).trim().replace(Regex("\\s+"), " ")
    .replace(Regex("(?i)\\brs\\.?\\s*(?=\\d)"), "Rs ").replace(Regex("\\s+([,.!?])"), "$1").replaceFirstChar { it.uppercase() }

internal fun Router.aiRoutes(b: StandInBackend) {
    // Wraps a handler so the body is parsed and the feature charged before the handler runs; the
    // handler's result is sent as the reply.
    fun charged(feature: String, h: (Call, JsonObject) -> Any) = { c: Call -> val j = c.json(); b.chargeAi(c.me, feature); ok(h(c, j)) }
    // The text is read from the body before the charge is made.
    post("api/ai/parse") { c -> val text = c.json().need("text"); b.chargeAi(c.me, "voice_entry"); ok(b.parseExpense(c.me, text)) }
    // The changed flag is true when the corrected text differs from the input.
    post("api/ai/correct") { c -> val text = c.json().need("text"); b.chargeAi(c.me, "correct"); correct(text).let { ok(CorrectResponse(it, it != text)) } }
    post("api/ai/ask") { c ->
        val j = c.json(); val text = j.need("text")
        // A priorQuery that is not a JSON object is ignored; otherwise gson turns it into an
        // AskQuery.
        val prior = j.get("priorQuery")?.takeIf { it.isJsonObject }?.let { b.gson.fromJson(it, AskQuery::class.java) }
        b.chargeAi(c.me, "ask")
        ok(b.ask(c.me, text, prior))
    }
    post("api/ai/insights", h = charged("insights") { c, _ -> b.insights(c.me) })
    get("api/ai/briefing") { c ->
        val cached = c.me.briefingCache?.takeIf { it.first == b.today() && c.q("refresh") != "true" }
        if (cached != null) ok((cached.second as BriefingResponse).copy(cached = true)) else {
            b.chargeAi(c.me, "briefing")
            // A new briefing is charged and stored with today's date; trends, below, is not
            // charged at all.
            b.briefing(c.me).also { c.me.briefingCache = b.today() to it }.let(::ok)
        }
    }
    get("api/ai/trends") { c -> ok(b.trends(c.me)) }
    // A dateRange with both ends gives a custom period. Otherwise a relative key is used, and a
    // key that does not parse is refused. With neither, the period is this month.
    post("api/ai/where-did-money-go", h = charged("where_did_money_go") { c, j ->
        val range = j.get("dateRange")?.takeIf { it.isJsonObject }?.asJsonObject
        val p = range?.let { r -> if (r.str("from") != null && r.str("to") != null) readPeriod("${r.need("from").take(10)} to ${r.need("to").take(10)}", b.today()) else null }
            ?: j.str("relative")?.let { readPeriod(it, b.today()) ?: bad("Unknown period: $it") } ?: readPeriod("this month", b.today())!!
        b.whereDidMoneyGo(c.me, p)
    })
    // Two expense ids give their dates, sorted. Otherwise dateFrom and dateTo are used, with
    // dateTo taken at the end of its day, and min/max put swapped dates back in order. This route
    // is not charged.
    post("api/ai/bulk-tag/resolve") { c ->
        val j = c.json()
        val ids = listOfNotNull(j.str("fromExpenseId"), j.str("toExpenseId"))
        val (from, to) = when {
            ids.size == 2 -> ids.map { b.ownExpense(c.me, it).expenseDate }.sorted().let { it[0] to it[1] }
            j.str("dateFrom") != null && j.str("dateTo") != null -> parseWhen(j.str("dateFrom"))!! to parseWhen(j.str("dateTo"), endOfDay = true)!!
            else -> bad("Give dateFrom and dateTo, or fromExpenseId and toExpenseId.")
        }
        ok(b.resolveBulk(c.me, minOf(from, to), maxOf(from, to)))
    }
    // Income categories are considered only when the title holds an income word. Confidence is 0.3
    // for no match, 0.6 for several and 0.9 for one.
    post("api/ai/suggest-category", h = charged("suggest_category") { _, j ->
        val title = j.need("title")
        val cats = readCategories(title, isIncome(title))
        val id = cats.firstOrNull() ?: "other"
        SuggestCategoryResponse(id, display(id), when { cats.isEmpty() -> 0.3; cats.size > 1 -> 0.6; else -> 0.9 })
    })
    // "#road  trip" becomes "Road Trip", and a name left blank after removing # is refused.
    post("api/ai/suggest-tag", h = charged("suggest_tag") { c, j ->
        val clean = j.need("tagName").replace("#", " ").trim().split(Regex("\\s+")).joinToString(" ") { w -> w.replaceFirstChar { it.uppercase() } }
        if (clean.isEmpty()) bad("tagName must not be blank.")
        // A tag with the same name keeps its colour. Otherwise the first palette colour not used
        // by any tag (compared upper-cased) is given, and when all are taken the pick comes from
        // the name's hash.
        val used = b.tagsOf(c.me).map { it.color.uppercase() }.toSet()
        SuggestTagResponse(clean, b.tagsOf(c.me).firstOrNull { it.name.equals(clean, true) }?.color
            ?: tagPalette.firstOrNull { it !in used } ?: tagPalette[Math.floorMod(clean.lowercase().hashCode(), tagPalette.size)])
    })
    // The screen is read from an optional context object and sent to the fund path.
    post("api/ai/command", h = charged("command") { c, j -> b.command(c.me, j.need("text"), j.get("context")?.takeIf { it.isJsonObject }?.asJsonObject?.str("screen")) })
    // A missing title becomes "", a missing category becomes "other" (categoryId is read before
    // category), and a missing amount becomes 0.0. A body without an expenses list is refused.
    post("api/ai/analyze-pattern", h = charged("analyze") { c, j ->
        val rows = j.get("expenses")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }?.map { e ->
            Triple(e.str("title") ?: "", e.str("categoryId") ?: e.str("category") ?: "other", e.dbl("amount") ?: 0.0)
        } ?: bad("expenses must be a list.")
        AnalyzeResponse(insightsFrom(rows, c.me.settings.currencyCode, "in this list"))
    })
}

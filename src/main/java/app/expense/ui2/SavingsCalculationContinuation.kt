/*
 * Turns expense records and monthly totals into a savings overview. buildSavingsOverview groups
 * expenses by month key, newest first, and sums income and spending per month. It then hands that
 * list to savingsOverview, which adds running totals, the current streak and the best month, and
 * trims the rows to the range. The other helpers pair, merge or copy values for callers.
 */
package app.expense.ui2

import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.MonthlySavings
import com.galvivik.app.domain.model.SavingsOverview
import com.galvivik.app.domain.model.SavingsPeriod
import com.galvivik.app.domain.model.SavingsRange
import com.galvivik.app.domain.model.Tag
import com.galvivik.app.domain.model.TransactionType
import app.dashboard.DateRange
import app.dashboard.TrendSelection
import app.settings.SettingsBasicIdentity
import app.settings.SettingsIdentitySnapshot
import app.settings.SettingsPhotoIdentity

// Builds the savings overview; each period carries the running total of saved amounts.
fun savingsOverview(months: List<MonthlySavings>, range: SavingsRange): SavingsOverview {
    // Empty input returns the default overview, so the divisions below never see zero months.
    if (months.isEmpty()) return SavingsOverview()
    var runningSurplus = 0.0
    // Reversing, accumulating and reversing back makes each running total sum from the last list
    // item up to its own item; for newest-first saved values 30, -10, 50 the totals read 70, 40,
    // 50.
    val globalSorted = months.asReversed()
        .map {
            runningSurplus += it.saved
            SavingsPeriod(
                it.monthKey, MonthFormatter.formatMonth(it.monthKey, false), MonthFormatter.formatMonth(it.monthKey, true),
                it.received, it.spent, it.saved, it.savingsRate, runningSurplus, it.incomeEntries, it.expenseEntries
            )
        }
        .asReversed()
    val received = months.sumOf { it.received }
    val spent = months.sumOf { it.spent }
    val saved = received - spent
    val bestStreak = months.size
    // Counts months from the front of the list while saved stays at or above zero; for 30, -10, 50
    // this gives 1.
    val currentStreak = globalSorted.takeWhile { it.saved >= 0.0 }.size
    // A null month count keeps every period; otherwise only the first N are kept, which are the
    // newest ones when the input is newest first.
    val rows = range.months?.let { globalSorted.take(it) } ?: globalSorted
    return SavingsOverview(
        received,
        spent,
        saved,
        if (received > 0.0) saved / received else 0.0,
        if (bestStreak > 0) saved / bestStreak else 0.0,
        globalSorted.maxByOrNull { it.saved },
        currentStreak,
        bestStreak,
        rows,
        received > 0.0
    )
}

// Pairs a tag id with the name of the matching tag, if there is one.
fun tagWithName(tagId: String, tags: List<Tag>): Pair<String, String?> =
    tagId to tags.firstOrNull { it.id == tagId }?.name

fun <T> concatenate(first: List<T>?, second: List<T>?): List<T> = first!! + second!!

fun pairRangeWithTrend(range: DateRange, trend: TrendSelection): Pair<DateRange, TrendSelection> = range to trend

internal fun identitySnapshot(photo: SettingsPhotoIdentity, basic: SettingsBasicIdentity): SettingsIdentitySnapshot =
    SettingsIdentitySnapshot(
        basic.userName, basic.userEmail, basic.lastSyncTimestamp,
        photo.googleId, photo.profileImageUrl, photo.googleProfileImageUrl, photo.profileImageSource
    )

/**
 * The savings overview of [expenses]: grouped by local calendar month (yyyy-MM), newest month
 * first, income as received and expenses as spent, then [savingsOverview] for [range].
 */
fun buildSavingsOverview(expenses: List<Expense>, range: SavingsRange): SavingsOverview {
    // Dates are formatted in the device's default time zone, and Locale.US keeps the digits ASCII,
    // so the yyyy-MM keys sort correctly as plain strings.
    val monthKey = java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.US)
    val months = expenses.groupBy { monthKey.format(java.util.Date(it.expenseDate)) }
        .toSortedMap(compareByDescending { it })
        .map { (key, entries) ->
            val income = entries.filter { it.transactionType == TransactionType.INCOME.value }
            // Entries whose type matches neither value count toward no total.
            val spent = entries.filter { it.transactionType == TransactionType.EXPENSE.value }
            MonthlySavings(key, income.sumOf { it.amount }, spent.sumOf { it.amount }, income.size, spent.size)
        }
    return savingsOverview(months, range)
}

/*
 * Derives savings figures for funds from target amounts, calendar dates and contribution records.
 * buildFund sums a fund's contributions into a balance and uses the month helpers to work out the
 * monthly contribution, the amount expected by now and the pace. buildOverview then totals those
 * built funds, and splitLumpSum spreads a sum across them. All dates are epoch millis read through
 * the default Calendar, so month counts follow the device's time zone.
 */
package com.galvivik.app.domain.model

import java.util.Calendar
import kotlin.math.max
import kotlin.math.min

object FundCalculator {

    // Whole months between two epoch millis, using calendar month boundaries.
    fun wholeMonthsBetween(startMillis: Long, endMillis: Long): Int {
        val s = Calendar.getInstance().apply { timeInMillis = startMillis }
        val e = Calendar.getInstance().apply { timeInMillis = endMillis }
        val yearDiff = e.get(Calendar.YEAR) - s.get(Calendar.YEAR)
        val monthDiff = e.get(Calendar.MONTH) - s.get(Calendar.MONTH)
        // Example: start Jan 31 and end Mar 15 give 2 here, and the day check below lowers this to
        // 1.
        var months = yearDiff * 12 + monthDiff
        // If the day-of-month hasn't been reached, the in-progress month isn't complete yet.
        if (e.get(Calendar.DAY_OF_MONTH) < s.get(Calendar.DAY_OF_MONTH)) months -= 1
        // An end before the start would give a negative count, so it is clamped to 0.
        return max(0, months)
    }

    // Monthly contribution needed to hit the target by the due date, split evenly over the months from start to due.
    // At least one month is used, so a due date less than a month away requires the full target.
    fun monthlyContribution(target: Double, start: Long, due: Long): Double {
        // Example: a target of 1200 over 12 months gives 100 per month.
        val totalMonths = max(1, wholeMonthsBetween(start, due))
        return target / totalMonths.toDouble()
    }

    // Expected balance if the user had saved evenly every month up to "now".
    fun expectedByNow(target: Double, start: Long, due: Long, now: Long): Double {
        val totalMonths = max(1, wholeMonthsBetween(start, due))
        // Elapsed months are capped at the plan length, so once the due date has passed the
        // expected amount equals the full target.
        val monthsElapsed = min(totalMonths, wholeMonthsBetween(start, now))
        return minOf(target, monthlyContribution(target, start, due) * monthsElapsed)
    }

    // Advance a date by `months` calendar months, preserving the day-of-month where possible.
    fun addMonths(millis: Long, months: Int): Long {
        val cal = Calendar.getInstance().apply { timeInMillis = millis }
        // Calendar.add clamps to the last valid day, so Jan 31 plus one month lands on the last
        // day of February.
        cal.add(Calendar.MONTH, months)
        return cal.timeInMillis
    }

    fun balance(contributions: List<FundContribution>): Double =
        contributions.sumOf { if (it.isWithdrawal) -it.amount else it.amount }

    fun buildFund(
        id: String,
        name: String,
        icon: String?,
        color: String,
        targetAmount: Double,
        startDate: Long,
        dueDate: Long,
        recurrenceMonths: Int?,
        status: String,
        note: String?,
        createdAt: Long,
        contributions: List<FundContribution>,
        now: Long = System.currentTimeMillis()
    ): Fund {
        val balance = balance(contributions)
        val monthlyContribution = monthlyContribution(targetAmount, startDate, dueDate)
        val expectedByNow = expectedByNow(targetAmount, startDate, dueDate, now)
        // The same month counts as in expectedByNow, stored on Fund so callers can see the plan
        // length and progress.
        val totalMonths = max(1, wholeMonthsBetween(startDate, dueDate))
        val monthsElapsed = min(totalMonths, wholeMonthsBetween(startDate, now))
        // An over-funded fund reports 0 remaining, not a negative amount.
        val remainingToTarget = max(targetAmount - balance, 0.0)
        // A target of zero or less yields 0% and avoids dividing by zero, and overshoot is capped
        // at 100%.
        val percentComplete = if (targetAmount > 0) (balance / targetAmount).coerceIn(0.0, 1.0) else 0.0
        // Positive means ahead of the even-savings schedule and negative means behind it.
        val paceDelta = balance - expectedByNow

        return Fund(
            id = id,
            name = name,
            icon = icon,
            color = color,
            targetAmount = targetAmount,
            startDate = startDate,
            dueDate = dueDate,
            recurrenceMonths = recurrenceMonths,
            status = status,
            note = note,
            balance = balance,
            monthlyContribution = monthlyContribution,
            expectedByNow = expectedByNow,
            remainingToTarget = remainingToTarget,
            percentComplete = percentComplete,
            paceDelta = paceDelta,
            totalMonths = totalMonths,
            monthsElapsed = monthsElapsed,
            contributionCount = contributions.size,
            createdAt = createdAt
        )
    }

    fun buildOverview(funds: List<Fund>, lifetimeSaved: Double): FundOverview {
        val active = funds.filter { it.status == "active" }
        // Saved money counts every fund whatever its status, while the expected, target and
        // monthly totals count active funds only.
        val totalSaved = funds.sumOf { it.balance }
        val totalExpected = active.sumOf { it.expectedByNow }
        // This is the earliest due date among active, incomplete funds, or null when there is
        // none.
        val nextDueFund = active
            .filter { !it.isComplete }
            .minByOrNull { it.dueDate }
        return FundOverview(
            totalEarmarked = totalSaved,
            totalExpectedByNow = totalExpected,
            totalTarget = active.sumOf { it.targetAmount },
            totalMonthly = active.sumOf { it.monthlyContribution },
            lifetimeSaved = lifetimeSaved,
            available = lifetimeSaved - totalSaved,
            onTrackDelta = totalSaved - totalExpected,
            fundCount = funds.size,
            activeCount = active.size,
            nextDueFundId = nextDueFund?.id
        )
    }

    // Split a lump sum across active, incomplete funds, weighted by their monthly contribution
    // and capped at each fund's remaining amount to its target.
    fun splitLumpSum(funds: List<Fund>, amount: Double): SplitResult {
        data class Slot(val fundId: String, val weight: Double, val cap: Double, var alloc: Double)

        val eligible = funds.filter { it.status == "active" && !it.isComplete && it.remainingToTarget > 0 }

        val slots = eligible.map { f ->
            Slot(
                fundId = f.id,
                weight = if (f.monthlyContribution > 0) f.monthlyContribution else 1.0,
                cap = f.remainingToTarget,
                alloc = 0.0
            )
        }
        // When no fund can take money, the whole amount is returned as unallocated.
        if (slots.isEmpty()) return SplitResult(emptyList(), amount)

        var remaining = amount
        var open = slots.filter { it.alloc < it.cap }
        var guard = 0
        // Each round splits what remains by weight among the open slots and caps each slot at its
        // room. Whatever a capped slot could not take carries into the next round. Example: 300
        // with weights 100 and 200 and caps 50 and 1000 gives 50 and 200 in round 1, then the
        // remaining 50 goes to the second slot.
        while (remaining > 0.005 && open.isNotEmpty() && guard < 1000) {
            guard++
            val weightSum = open.sumOf { it.weight }
            var allocated = 0.0
            for (slot in open) {
                val ideal = (slot.weight / weightSum) * remaining
                val add = minOf(ideal, slot.cap - slot.alloc)
                slot.alloc += add
                allocated += add
            }
            remaining -= allocated
            // Slots within half a cent of their cap count as full.
            open = slots.filter { it.alloc < it.cap - 0.005 }
            // If a round places almost nothing, stop instead of looping until the guard runs out.
            if (allocated < 0.005) break
        }

        return SplitResult(
            allocations = slots.filter { it.alloc > 0 }.map { FundAllocation(it.fundId, it.alloc) },
            unallocated = maxOf(remaining, 0.0)
        )
    }
}

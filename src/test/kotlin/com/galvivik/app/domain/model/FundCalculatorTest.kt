/*
 * Checks FundCalculator's lump-sum split and overview on funds that share one fixed start time,
 * which is also passed as now.
 */
package com.galvivik.app.domain.model

import org.junit.Assert.assertEquals
import org.junit.Test

/** Split a lump sum across funds: weighted by monthly need, capped at what each fund still lacks. */
class FundCalculatorTest {
    private val start = 1_700_000_000_000L

    private fun fund(id: String, target: Double, months: Int, status: String = "active") =
        FundCalculator.buildFund(id, id, null, "#000000", target, start, FundCalculator.addMonths(start, months),
            null, status, null, start, emptyList(), now = start)

    @Test
    fun lumpSumSplitsByWeightAndCapsAtRemaining() {
        // weights 30/month and 10/month; the first fund needs only 30 in all, the rest goes to the second
        val split = FundCalculator.splitLumpSum(listOf(fund("a", 30.0, 1), fund("b", 120.0, 12), fund("c", 50.0, 5, "paused")), 100.0)
        // Paused fund c gets nothing.
        assertEquals(listOf("a", "b"), split.allocations.map { it.fundId })
        assertEquals(30.0, split.allocations[0].amount, 0.01)
        // Fund a's share of 100 would be 75, which is cut to the 30 it lacks; the 45 cut off joins
        // b's 25, giving 70, within the 120 b lacks.
        assertEquals(70.0, split.allocations[1].amount, 0.01)
        assertEquals(0.0, split.unallocated, 0.01)

        // A total of 30 means paused c's 50 is not counted; a is the only active fund and so the
        // next due.
        val overview = FundCalculator.buildOverview(listOf(fund("a", 30.0, 1), fund("c", 50.0, 5, "paused")), 0.0)
        assertEquals(30.0, overview.totalTarget, 0.01)
        assertEquals(1, overview.activeCount)
        assertEquals("a", overview.nextDueFundId)
    }
}

/*
 * Combines two upstream values in one of three ways chosen by caseIndex: one fund row with its
 * contributions, all fund rows with all contributions, or two hint objects. target is read as
 * FundRepositoryImpl for the first two cases and as a LoadType for the last, so the constructor
 * arguments must match caseIndex.
 */
package app.auth.repository

import com.galvivik.app.data.local.entity.ContributionEntity
import com.galvivik.app.data.local.entity.FundEntity
import androidx.paging.LoadType

// Shared body for three two-argument combine steps; caseIndex selects the step.
internal class ExpenseMergeLambda(
    private val target: Any?,
    private val caseIndex: Int,
) : suspend (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (caseIndex) {
            0 -> mergeFund(
                first as FundEntity?,
                second as List<ContributionEntity>,
            )
            1 -> mergeFunds(
                first as List<FundEntity>,
                second as List<ContributionEntity>,
            )
            else -> pickNewer(first as h2.x_2, second as h2.x_2)
        }
    }

    private fun mergeFund(
        fund: FundEntity?,
        contributions: List<ContributionEntity>,
    ): Any? {
        // A missing fund yields null rather than a fund with no contributions.
        if (fund == null) return null
        val repository = target as FundRepositoryImpl
        val mapped = contributions.map { repository.toContribution(it) }
        val now = System.currentTimeMillis()
        return repository.toFund(fund, mapped, now)
    }

    private fun mergeFunds(
        funds: List<FundEntity>,
        contributions: List<ContributionEntity>,
    ): Any {
        // One timestamp is taken for the whole list, so every fund is built against the same
        // moment.
        val now = System.currentTimeMillis()
        val contributionsByFund = contributions.groupBy { it.fundId }
        val repository = target as FundRepositoryImpl
        // Funds with no contributions get an empty list; contributions whose fundId matches no
        // fund are left out.
        return funds.map { f ->
            val fundContributions = contributionsByFund[f.id].orEmpty()
            val mapped = fundContributions.map { repository.toContribution(it) }
            repository.toFund(f, mapped, now)
        }
    }

    // Keeps the hint from the newer generation; within one generation the hints decide for the load type.
    private fun pickNewer(previous: h2.x_2, next: h2.x_2): h2.x_2 {
        val loadType = target as LoadType
        // For example, a next.a of 3 against a previous.a of 2 keeps next; equal values defer to
        // h2.w_2.b.
        val prioritized = when {
            next.a > previous.a -> true
            next.a < previous.a -> false
            else -> h2.w_2.b(next.b, previous.b, loadType)
        }
        return if (prioritized) next else previous
    }
}

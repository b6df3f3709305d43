/*
 * Sits between a flow of contribution rows and a collector of domain contributions, converting
 * each row with FundRepositoryImpl.toContribution and emitting the mapped list downstream in the
 * same order.
 */
package app.auth.repository

import com.galvivik.app.data.local.entity.ContributionEntity
import com.galvivik.app.domain.model.FundContribution as Contribution
import kotlinx.coroutines.flow.FlowCollector

// Maps every emitted list of contribution rows to domain contributions before passing it downstream.
internal class MappedFlow(
    private val downstream: FlowCollector<List<Contribution>>,
    private val repository: FundRepositoryImpl,
    private val caseIndex: Int,
) : FlowCollector<List<ContributionEntity>> {

    override suspend fun emit(value: List<ContributionEntity>) {
        when (caseIndex) {
            // emit suspends until the downstream collector has taken the mapped list.
            0 -> downstream.emit(value.map { repository.toContribution(it) })
            else -> downstream.emit(value.map { repository.toContribution(it) })
        }
    }
}

/*
 * Contract for sinking funds. It has observers for a user's funds and one fund's ledger, suspend
 * writes that report a Result, free-text interpretation into an action, and splitting one lump sum
 * across funds.
 */
package app.auth.repository

import app.ui.common.ActionItem
import com.galvivik.app.domain.model.Fund
import com.galvivik.app.domain.model.FundContribution
import com.galvivik.app.domain.model.SplitResult
import kotlinx.coroutines.flow.Flow

/** Sinking funds and their ledger; implemented by [FundRepositoryImpl]. */
interface FundRepository {
    fun observeFunds(userId: String): Flow<List<Fund>>
    /** One fund's ledger (contributions and withdrawals), newest first. */
    fun observeContributions(fundId: String): Flow<List<FundContribution>>
    suspend fun createFund(
        userId: String, name: String, targetAmount: Double, color: String,
        icon: String, startDateMs: Long, dueDateMs: Long, recurrenceMonths: Int?, note: String?
    ): Result<Fund>
    /**
     * Every field is nullable. The recurrence is removed through the separate clearRecurrence flag
     * instead of depending on recurrenceMonths being null.
     */
    suspend fun updateFund(
        fundId: String, name: String?, targetAmount: Double?, color: String?,
        icon: String?, startDateMs: Long?, dueDateMs: Long?,
        recurrenceMonths: Int?, clearRecurrence: Boolean, status: String?, note: String?
    ): Result<Fund>
    suspend fun deleteFund(fundId: String): Result<Unit>
    suspend fun addContribution(userId: String, fundId: String, amount: Double, note: String?): Result<Unit>
    suspend fun withdraw(userId: String, fundId: String, amount: Double, note: String?, isDeductFromCurrentMonth: Boolean): Result<Unit>
    suspend fun interpretText(text: String): Result<ActionItem>
    suspend fun distributeLumpSum(userId: String, amount: Double, note: String?): Result<SplitResult>
    /**
     * The fund counterpart of ExpenseRepository.syncPendingChanges.
     */
    suspend fun syncPending(): Result<Unit>
}

package com.galvivik.app.data.local.entity

/** Row of table "fund_contributions". */
data class ContributionEntity(
    @JvmField val id: String,
    @JvmField val userId: String,
    @JvmField val fundId: String,
    @JvmField val amount: Double,
    @JvmField val type: String,
    @JvmField val date: Long,
    @JvmField val note: String? = null,
    @JvmField val batchId: String? = null,
    @JvmField val logExpense: Boolean = false,
    @JvmField val createdAt: Long,
    @JvmField val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE,
    @JvmField val serverId: String? = null,
)

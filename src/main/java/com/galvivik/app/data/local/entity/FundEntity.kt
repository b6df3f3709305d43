package com.galvivik.app.data.local.entity

/** Row of table "funds". */
data class FundEntity(
    @JvmField val id: String,
    @JvmField val userId: String,
    @JvmField val name: String,
    @JvmField val icon: String? = null,
    @JvmField val color: String,
    @JvmField val targetAmount: Double,
    @JvmField val startDate: Long,
    @JvmField val dueDate: Long,
    @JvmField val recurrenceMonths: Int? = null,
    @JvmField val status: String,
    @JvmField val note: String? = null,
    @JvmField val createdAt: Long,
    @JvmField val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE,
    @JvmField val serverId: String? = null,
)

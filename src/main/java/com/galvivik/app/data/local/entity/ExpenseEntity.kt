package com.galvivik.app.data.local.entity

/** Row of table "expenses". */
data class ExpenseEntity(
    @JvmField val id: String,
    @JvmField val userId: String,
    @JvmField val title: String,
    @JvmField val amount: Double,
    @JvmField val currency: String,
    @JvmField val categoryId: String,
    @JvmField val paymentMethod: String,
    @JvmField val transactionType: String,
    @JvmField val note: String? = null,
    @JvmField val expenseDate: Long,
    @JvmField val createdAt: Long,
    @JvmField val updatedAt: Long,
    @JvmField val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE,
    @JvmField val serverId: String? = null,
)

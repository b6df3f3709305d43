package com.galvivik.app.data.local.entity

/** Row of table "sync_queue": one pending server operation for an entity. */
data class SyncQueueEntity(
    @JvmField val id: Long = 0,
    @JvmField val entityType: String,
    @JvmField val entityId: String,
    @JvmField val operation: String,
    @JvmField val payload: String,
    @JvmField val createdAt: Long = System.currentTimeMillis(),
    @JvmField val retryCount: Int = 0,
)

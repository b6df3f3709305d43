package com.galvivik.app.data.local.entity

/** Row of table "tags"; kind "event" marks a trip/event tag with optional dates and budget. */
data class TagEntity(
    @JvmField val id: String,
    @JvmField val userId: String,
    @JvmField val name: String,
    @JvmField val color: String,
    @JvmField val createdAt: Long,
    @JvmField val syncStatus: SyncStatus = SyncStatus.PENDING_CREATE,
    @JvmField val serverId: String? = null,
    @JvmField val kind: String = "tag",
    @JvmField val startDate: Long? = null,
    @JvmField val endDate: Long? = null,
    @JvmField val icon: String? = null,
    @JvmField val budget: Double? = null,
)

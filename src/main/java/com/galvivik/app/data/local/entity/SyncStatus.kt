package com.galvivik.app.data.local.entity

/**
 * Local sync state of a row. The DAOs store it by name and map it by ordinal, so the order
 * SYNCED, PENDING_CREATE, PENDING_UPDATE, PENDING_DELETE must stay as it is.
 */
enum class SyncStatus { SYNCED, PENDING_CREATE, PENDING_UPDATE, PENDING_DELETE }

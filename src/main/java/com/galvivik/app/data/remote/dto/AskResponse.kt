/*
 * Ask reply where only intent is required; every other field, including the returned query and
 * usage, defaults to null.
 */
package com.galvivik.app.data.remote.dto

data class AskResponse(
    val intent: String,
    val answer: String? = null,
    val result: QueryResultDto? = null,
    val whereDidMoneyGo: WhereDidMoneyGoResponse? = null,
    val bulkTag: AskBulkTagDto? = null,
    val targets: BulkTagResolveResponse? = null,
    val event: AskEventDto? = null,
    val query: AskQuery? = null,
    val usage: AskUsageDto? = null,
)

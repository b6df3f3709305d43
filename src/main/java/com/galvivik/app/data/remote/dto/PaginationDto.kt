/*
 * Holds four non-null Int paging counters, none of which has a default value.
 */
package com.galvivik.app.data.remote.dto

data class PaginationDto(val page: Int, val limit: Int, val total: Int, val pages: Int)

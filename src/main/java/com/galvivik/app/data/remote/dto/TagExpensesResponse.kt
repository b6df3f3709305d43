/*
 * Bundles one TagResponse with a page of its ExpenseResponse items and the PaginationDto for that
 * page.
 */
package com.galvivik.app.data.remote.dto

data class TagExpensesResponse(
    val tag        : TagResponse,
    val data       : List<ExpenseResponse>,
    val pagination : PaginationDto
)

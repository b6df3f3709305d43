package com.galvivik.app.data.remote.dto

// --- Pagination ---
data class PaginatedExpensesResponse(
    val data: List<ExpenseResponse>,
    val pagination: PaginationDto
)

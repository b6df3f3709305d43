package com.galvivik.app.data.local.entity

/** Row of table "expense_tags": links one expense to one tag (primary key expenseId, tagId). */
data class ExpenseTagEntity(
    @JvmField val expenseId: String,
    @JvmField val tagId: String,
)

typealias ExpenseTagCrossRef = ExpenseTagEntity

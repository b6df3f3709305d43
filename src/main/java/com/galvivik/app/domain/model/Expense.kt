package com.galvivik.app.domain.model

/** One income or expense entry; dates are epoch millis, transactionType is TransactionType.value. */
data class Expense(
    val id: String,
    val userId: String,
    val title: String,
    val amount: Double,
    val currency: String,
    val categoryId: String,
    val paymentMethod: String,
    val transactionType: String,
    val note: String?,
    val expenseDate: Long,
    val createdAt: Long,
    val updatedAt: Long,
    val tags: List<Tag> = emptyList(),
    val isSynced: Boolean = false,
) {
    companion object {
        /** The Compose compiler's stability bits of Expense as decompiled callers read them; 0 (stable) is the plainest. */
        val `$stable`: Int get() = 0
    }
}

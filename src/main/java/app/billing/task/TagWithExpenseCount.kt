package app.billing.task

import com.galvivik.app.data.local.entity.TagEntity

/** Tag with the number and total amount of its expenses. */
data class TagWithExpenseCount(
    val tag: TagEntity,
    val expenseCount: Int,
    val expenseTotal: Double,
)

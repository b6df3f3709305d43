package com.galvivik.app.domain.model

/** A savings fund with the figures FundCalculator.buildFund derives from its contributions. */
data class Fund(
    val id: String,
    val name: String,
    val icon: String?,
    val color: String,
    val targetAmount: Double,
    val startDate: Long,
    val dueDate: Long,
    val recurrenceMonths: Int?,
    val status: String,
    val note: String?,
    val balance: Double,
    val monthlyContribution: Double,
    val expectedByNow: Double,
    val remainingToTarget: Double,
    val percentComplete: Double,
    val paceDelta: Double,
    val totalMonths: Int,
    val monthsElapsed: Int,
    val contributionCount: Int,
    val createdAt: Long,
) {
    val isComplete: Boolean get() = remainingToTarget <= 0.0
}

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

    /** Names the screens read the figures under. */
    val categoryIcon: String? get() = icon

    val effectiveDeadline: Long get() = dueDate

    val savedAmount: Double get() = balance

    /** Share of the target saved, 0..1. */
    val progress: Double get() = percentComplete

    val fundingProgress: Double get() = percentComplete

    /** Whole percent of the target saved. */
    val savingsPercent: Int get() = kotlin.math.round(percentComplete * 100).toInt()

    /** Balance minus what an even schedule expects by now (positive = ahead). */
    val onTrackDelta: Double get() = paceDelta

    val isAhead: Boolean get() = !isComplete && paceDelta > 0.0

    val isBehind: Boolean get() = !isComplete && paceDelta < 0.0

    val isRecurring: Boolean get() = recurrenceMonths != null
}

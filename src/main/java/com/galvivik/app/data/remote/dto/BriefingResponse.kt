/*
 * Holds a briefing of spend figures; every field except date has a default, and monthlyBudget,
 * overBudget and topCategory may be null.
 */
package com.galvivik.app.data.remote.dto

data class BriefingResponse(
    val date: String,
    val currency: String = "PKR",
    val todaySpend: Double = 0.0,
    val entriesToday: Int = 0,
    val monthSpend: Double = 0.0,
    val monthlyBudget: Double? = null,
    val projection: Double = 0.0,
    val overBudget: Boolean? = null,
    val topCategory: BriefingTopCategoryDto? = null,
    val nudge: String = "",
    val cached: Boolean = false,
)

/*
 * Describes a tag: a plain label, or an event when kind is "event", whose optional date window
 * decides isActive.
 */
package com.galvivik.app.domain.model

data class Tag(
    val id: String,
    val name: String,
    val color: String,
    val createdAt: Long = 0L,
    val expenseCount: Int = 0,
    val expenseTotal: Double = 0.0,
    val kind: String = "label",
    val startDate: Long? = null,
    val endDate: Long? = null,
    val icon: String? = null,
    val budget: Double? = null
) {
    val isEvent: Boolean
        get() = kind == "event"

    /**
     * Non-events never count; null bounds are open and both bounds are inclusive, so now equal to
     * endDate is still active.
     */
    fun isActive(now: Long = System.currentTimeMillis()): Boolean {
        if (!isEvent) return false
        val s = startDate
        if (s != null && now < s) return false
        val e = endDate
        if (e != null && now > e) return false
        return true
    }
}

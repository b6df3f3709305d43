package com.galvivik.app.domain.model

/**
 * Aggregate view over the loaded history list.
 */
data class HistorySummary(
    val entries: Int = 0,
    /** Outflow entries only; the average divides by this. */
    val outflowEntries: Int = 0,
    val outflow: Double = 0.0,
    val inflow: Double = 0.0,
) {
    /**
     * Average per outflow entry (guard outflowEntries>0). Inflow does not
     * feature in the average.
     */
    val averageOutflow: Double
        get() = if (outflowEntries > 0) outflow / outflowEntries else 0.0
}

package app.zendavel

/** The outcome of a purchase: Received or Failed. */
sealed interface PeriodSelection

package app.zendavel

/** A failed result carrying an error message. */
data class Failed(val message: String) : PeriodSelection

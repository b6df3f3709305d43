package app.zendavel

/** A received purchase with its token and acknowledgement state. */
data class Received(
    val productId: String,
    val purchaseToken: String,
    val acknowledged: Boolean
) : PeriodSelection

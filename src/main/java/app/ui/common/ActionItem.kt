package app.ui.common

/**
 * A fund command understood from free text (POST api/funds/interpret): the intent and the values
 * it names; null where the text named none.
 */
data class ActionItem(
    val intent: String,
    val confidence: Double,
    val userMessage: String?,
    val name: String?,
    val targetAmount: Double?,
    val dueInMonths: Int?,
    val recurrenceMonths: Int?,
    val suggestedColor: String?,
    val suggestedIcon: String?,
    val fundName: String?,
    val amount: Double?,
)

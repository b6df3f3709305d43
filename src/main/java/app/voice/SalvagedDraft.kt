/*
 * Pairs a title with an amount kept as unparsed text.
 */
package app.voice

data class SalvagedDraft(
    val title: String,
    val amount: String,
)

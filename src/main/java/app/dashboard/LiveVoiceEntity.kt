package app.dashboard

/** Kinds of detail recognised in a live transcript (TransactionRowContent keys its icons on the order: 2 amount, 3 category, 4 tag, 5 location). */
enum class VoiceEntityKind { WAITING, TITLE, AMOUNT, CATEGORY, TAG, LOCATION }

/**
 * A detail recognised in the live transcript: the words as spoken ([rawText], highlighted in the
 * transcript) and the chip's [label]; [categoryId] for title/category chips, [colorHex] for tags.
 */
data class LiveVoiceEntity(
    val kind: VoiceEntityKind,
    val rawText: String,
    val label: String,
    val categoryId: String? = null,
    val colorHex: String? = null,
)

/** A category keyword found in the transcript at [index]. */
data class CategoryMatch(val categoryId: String, val index: Int, val text: String)

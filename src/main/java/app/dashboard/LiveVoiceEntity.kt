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

/** A category keyword found in the transcript at [index]: the first commit's CategoryKeywordMatch. */
fun CategoryMatch(categoryId: String, index: Int, text: String) = CategoryKeywordMatch(categoryId, text, index)

/** Where the keyword starts in the transcript. */
val CategoryKeywordMatch.index: Int get() = startIndex

/** The keyword as it stands in the transcript. */
val CategoryKeywordMatch.text: String get() = keyword

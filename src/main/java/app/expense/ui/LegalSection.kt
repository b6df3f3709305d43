package app.expense.ui

/**
 * Plain data for one legal section: an icon, title, body text and bullet lines.
 */
data class LegalSection(
    val icon: v0.e_2,
    val title: String,
    val body: String,
    val bullets: List<String>,
)

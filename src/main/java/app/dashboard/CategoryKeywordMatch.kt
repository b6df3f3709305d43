/*
 * Records a keyword found for a category and the index where it starts.
 */
package app.dashboard

data class CategoryKeywordMatch(
  val categoryId: String,
  val keyword: String,
  val startIndex: Int,
)

/*
 * Holds a span's from, to and fullTo bounds, a focus date and label.
 */
package app.dashboard

data class DateRange(
  val from: Long,
  val to: Long,
  val fullTo: Long,
  val focusDate: Long,
  val label: String,
)

/*
 * Pairs a label with an amount as one point of a chart.
 */
package app.dashboard

data class ChartPoint(
  val label: String,
  val amount: Double,
)

/*
 * Plain value for one chart bar: text label, numeric value, highlight flag.
 */
package app.expense.ui

data class BarDatum(val label: String, val value: Double, val highlighted: Boolean)

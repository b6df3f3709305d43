/*
 * Bundles four display strings into one immutable value with structural equality.
 */
package app.expense.ui

data class LimitCopy(val title: String, val subtitle: String, val helper: String, val secondaryLabel: String)

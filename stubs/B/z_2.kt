// Stand-in: B.z_2 is the column MeasurePolicy type (androidx.compose.ui.layout.MeasurePolicy).
package B

typealias z_2 = androidx.compose.ui.layout.MeasurePolicy

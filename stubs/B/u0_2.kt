// Stand-in: B.u0_2 is the row/column measure policy type that rowMeasurePolicy / columnMeasurePolicy return
// (androidx.compose.foundation.layout's internal RowColumnMeasurePolicy), seen through its public interface
// androidx.compose.ui.layout.MeasurePolicy.
package B

typealias u0_2 = androidx.compose.ui.layout.MeasurePolicy

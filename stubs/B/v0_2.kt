// Stand-in: B.v0_2 is androidx.compose.foundation.layout.RowScope (the receiver of a row's or a button's content;
// B.w0_2 is its instance RowScopeInstance).
package B

typealias v0_2 = androidx.compose.foundation.layout.RowScope

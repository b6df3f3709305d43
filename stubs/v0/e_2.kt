// Stand-in: v0.e_2 is androidx.compose.ui.graphics.vector.ImageVector.
package v0

typealias e_2 = androidx.compose.ui.graphics.vector.ImageVector

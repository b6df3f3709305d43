// Stand-in: vector.ImageVector is androidx.compose.ui.graphics.vector.ImageVector.
package vector

typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector

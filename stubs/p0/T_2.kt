// Stand-in: p0.T_2 is androidx.compose.ui.graphics.SolidColor.
package p0

typealias T_2 = androidx.compose.ui.graphics.SolidColor

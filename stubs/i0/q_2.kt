// Stand-in: i0.q_2 is androidx.compose.ui.Modifier.
package i0

typealias q_2 = androidx.compose.ui.Modifier

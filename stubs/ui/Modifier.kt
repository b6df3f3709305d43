// Stand-in: ui.Modifier is androidx.compose.ui.Modifier.
package ui

typealias Modifier = androidx.compose.ui.Modifier

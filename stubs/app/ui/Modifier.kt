// Stand-in: app.ui.Modifier is androidx.compose.ui.Modifier.
package app.ui

typealias Modifier = androidx.compose.ui.Modifier

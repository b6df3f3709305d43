// Stand-in: app.dispatch.MutableState is androidx.compose.runtime.MutableState.
package app.dispatch

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

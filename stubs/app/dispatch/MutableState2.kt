// Stand-in: app.dispatch.MutableState2 is androidx.compose.runtime.MutableState.
package app.dispatch

typealias MutableState2<T> = androidx.compose.runtime.MutableState<T>

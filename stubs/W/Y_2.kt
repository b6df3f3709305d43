// Stand-in: W.Y_2 is androidx.compose.runtime.MutableState.
package W

typealias Y_2<T> = androidx.compose.runtime.MutableState<T>

// Stand-in: app.dispatch.MutableState2 (androidx.compose.runtime.MutableState) as first-commit callers name it without
// its type argument, i.e. MutableState<*>; the form with the argument is app/dispatch/MutableState2.kt. The callers
// import this one.
package app.dispatch.raw

typealias MutableState2 = androidx.compose.runtime.MutableState<*>

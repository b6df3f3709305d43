// Stand-in: app.dispatch.CompositionLocal is androidx.compose.runtime.CompositionLocal (used without type argument).
package app.dispatch

typealias CompositionLocal = androidx.compose.runtime.CompositionLocal<*>

// Stand-in: app.dispatch.Applier is androidx.compose.runtime.Applier.
package app.dispatch

typealias Applier<N> = androidx.compose.runtime.Applier<N>

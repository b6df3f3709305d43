// Stand-in: app.dispatch.ScreenComposer is androidx.compose.runtime.Composer.
package app.dispatch

typealias ScreenComposer = androidx.compose.runtime.Composer

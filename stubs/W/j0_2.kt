// Stand-in: W.j0_2 is androidx.compose.runtime.CompositionLocalMap (what Composer.currentCompositionLocalMap gives).
package W

typealias j0_2 = androidx.compose.runtime.CompositionLocalMap

// Stand-in: navhost.composable is androidx.navigation.compose.composable (NavGraphBuilder.composable(route, arguments, content)).
// The decompiled callers pass the content as a runtime ComposableLambda object (Function4 of scope, entry, composer, changed),
// so it is taken in that shape and invoked from the real composable destination with the current composer.
package navhost

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable as navComposable

fun NavGraphBuilder.composable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?>,
) {
    // $changed is always 0, Compose's "uncertain", so the content compares its arguments at run
    // time.
    navComposable(route, arguments) { entry -> content.invoke(this, entry, currentComposer, 0) }
}

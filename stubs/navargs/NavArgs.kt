// Stand-in: navargs.navArgument is androidx.navigation.navArgument.
package navargs

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder

fun navArgument(name: String, builder: NavArgumentBuilder.() -> Unit): NamedNavArgument =
    androidx.navigation.navArgument(name, builder)

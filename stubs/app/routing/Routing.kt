// Stand-in: app.routing.RouteController is androidx.navigation.NavController, app.routing.RouteEntry is androidx.navigation.NavBackStackEntry (arguments() = arguments).
package app.routing

import android.os.Bundle
import androidx.navigation.NavBackStackEntry

typealias RouteController = androidx.navigation.NavController
typealias RouteEntry = NavBackStackEntry

/** NavBackStackEntry.arguments */
fun NavBackStackEntry.arguments(): Bundle? = arguments

/*
 * Invokes AppNavHost(navController, 0) on this NavGraphBuilder, so the routes it registers land in
 * the caller's graph.
 */
package app.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/** Registers every route of the main graph on the NavHost's builder (AppNavHost with routeIndex 0). */
fun NavGraphBuilder.appDestinations(navController: NavHostController) {
    AppNavHost(navController, 0).invoke(this)
}

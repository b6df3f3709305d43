/*
 * A function object whose action is fixed by routeIndex: index 0 takes a NavGraphBuilder and
 * declares every screen route with its content, while every other index takes a String or
 * BudgetItem and navigates navController to a fund detail, tag detail or settings section route.
 * Each route's ComposableRouteBuilder receives the same navController. The route strings declared
 * in the graph must match the paths built by the navigation branches. The input must have the type
 * its branch casts to, otherwise a ClassCastException is thrown.
 */
package app.nav

import app.expense.ui.NavGraphBuilderLambda

import app.settings.BudgetItem

import navargs.navArgument

import navhost.composable


import runtime.ComposableLambda
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

/**
 * Each instance performs one fixed action, so graph building and each kind of navigation need
 * their own instance.
 */
class AppNavHost(
    val navController: NavController,
    val routeIndex: Int
) : (Any?) -> Any? {
    // routeIndex 0 builds the navigation graph; the other values navigate to a route
    override fun invoke(input: Any?): Any {
        when (routeIndex) {
            0 -> {
                // If input is not a NavGraphBuilder the cast throws before any route is declared.
                val builder = input as NavGraphBuilder
                // The integer given to ComposableRouteBuilder selects that route's screen content;
                // each route gets a different one.
                builder.composable("splash", content = ComposableLambda(ComposableRouteBuilder(navController, 6), true, 1942636849))
                builder.composable("onboarding", content = ComposableLambda(ComposableRouteBuilder(navController, 12), true, 1934469160))
                // sessionExpired is a query argument, set up by NavGraphBuilderLambda(6); the
                // plain "sign_in" route is also declared, so both route strings have a
                // destination.
                builder.composable(
                    "sign_in?sessionExpired={sessionExpired}",
                    listOf(
                        navArgument(
                            "sessionExpired",
                            NavGraphBuilderLambda(6)
                        )
                    ),
                    content = ComposableLambda(ComposableRouteBuilder(navController, 13), true, 1366496937)
                )
                builder.composable("sign_in", content = ComposableLambda(ComposableRouteBuilder(navController, 14), true, 798524714))
                builder.composable("sign_up", content = ComposableLambda(ComposableRouteBuilder(navController, 15), true, 230552491))
                builder.composable("home", content = ComposableLambda(ComposableRouteBuilder(navController, 16), true, -337419732))
                // All five history filters are query arguments, each declared with its own
                // NavGraphBuilderLambda, so a caller can put any of them in the route.
                builder.composable(
                    "history?showCategories={showCategories}&category={category}&flow={flow}&from={from}&to={to}",
                    listOf(
                        navArgument("showCategories", NavGraphBuilderLambda(7)),
                        navArgument("category", NavGraphBuilderLambda(8)),
                        navArgument("flow", NavGraphBuilderLambda(9)),
                        navArgument("from", NavGraphBuilderLambda(10)),
                        navArgument("to", NavGraphBuilderLambda(11))
                    ),
                    content = ComposableLambda(ComposableRouteBuilder(navController, 0), true, -905391955)
                )
                builder.composable("income", content = ComposableLambda(ComposableRouteBuilder(navController, 1), true, -1473364178))
                builder.composable("savings", content = ComposableLambda(ComposableRouteBuilder(navController, 2), true, -2041336401))
                builder.composable("future_funds", content = ComposableLambda(ComposableRouteBuilder(navController, 3), true, 1685658672))
                // The {fundId} segment is filled by branch 1, so fundId "abc" leads to
                // "fund_detail/abc".
                builder.composable("fund_detail/{fundId}", listOf(navArgument("fundId", NavGraphBuilderLambda(12))), content = ComposableLambda(ComposableRouteBuilder(navController, 4), true, 632494620))
                builder.composable("tags", content = ComposableLambda(ComposableRouteBuilder(navController, 5), true, 64522397))
                // No navArgument list is given, so tagId takes Navigation's default argument type,
                // a string.
                builder.composable("tag_detail/{tagId}", content = ComposableLambda(ComposableRouteBuilder(navController, 7), true, -503449826))
                builder.composable("ai_insights", content = ComposableLambda(ComposableRouteBuilder(navController, 8), true, -1071422049))
                builder.composable("upgrade", content = ComposableLambda(ComposableRouteBuilder(navController, 9), true, -1639394272))
                builder.composable("settings", content = ComposableLambda(ComposableRouteBuilder(navController, 10), true, 2087600801))
                // The {section} segment is filled from BudgetItem.section in branches 3 and 4; the
                // plain "settings" route is declared separately.
                builder.composable(
                    "settings/{section}",
                    listOf(
                        navArgument(
                            "section",
                            NavGraphBuilderLambda(13)
                        )
                    ),
                    content = ComposableLambda(ComposableRouteBuilder(navController, 11), true, 1519628578)
                )
                return Unit
            }
            1 -> {
                val fundId = input as String
                // The id goes straight into the path without escaping, so it must be a single path
                // segment that matches "fund_detail/{fundId}".
                navController.navigate("fund_detail/$fundId")
                return Unit
            }
            2 -> {
                val tagId = input as String
                navController.navigate("tag_detail/$tagId")
                return Unit
            }
            3 -> {
                val item = input as BudgetItem
                // Branches 3 and 4 do the same thing: a section value "alerts" leads to
                // "settings/alerts".
                navController.navigate("settings/${item.section}")
                return Unit
            }
            4 -> {
                val item = input as BudgetItem
                navController.navigate("settings/${item.section}")
                return Unit
            }
            else -> {
                // Any index above 4 or below 0 does the same as index 2, so it also needs a String
                // input and opens a tag detail.
                val tagId = input as String
                navController.navigate("tag_detail/$tagId")
                return Unit
            }
        }
    }
}

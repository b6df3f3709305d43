/*
 * Configures navigation arguments and navigation options from one class. The id fixed at
 * construction decides which builder the single argument is cast to and what is set on it. Pairing
 * an id with the wrong builder type throws ClassCastException, and an unlisted id does nothing.
 */
package app.expense.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType

/**
 * The navigation graph's builder lambdas, one per id: argument builders of the routes registered
 * in AppNavHost (6-13) and the options of the start-path navigations in NavigationAction
 * (22-24 leave the splash screen, 28 leaves onboarding; neither stays on the back stack).
 */
class NavGraphBuilderLambda(private val id: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (id) {
            // sign_in?sessionExpired, history?showCategories
            6, 7 -> (p1 as NavArgumentBuilder).apply {
                type = NavType.BoolType
                defaultValue = false
            }
            // history's category, flow, from, to: optional query parameters
            8, 9, 10, 11 -> (p1 as NavArgumentBuilder).apply {
                type = NavType.StringType
                // A null default is only allowed on a nullable argument, so a query parameter
                // missing from the route arrives as null.
                nullable = true
                defaultValue = null
            }
            // fund_detail/{fundId}, settings/{section}
            12, 13 -> (p1 as NavArgumentBuilder).type = NavType.StringType
            22, 23, 24 -> (p1 as NavOptionsBuilder).popUpTo("splash") { inclusive = true }
            28 -> (p1 as NavOptionsBuilder).popUpTo("onboarding") { inclusive = true }
        }
    }
}

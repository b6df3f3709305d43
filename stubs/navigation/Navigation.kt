// Stand-in: navigation.NavController / navigation.NavGraphBuilder are androidx.navigation.NavController / NavGraphBuilder (Kotlin typealiases).
package navigation

typealias NavController = androidx.navigation.NavController
typealias NavGraphBuilder = androidx.navigation.NavGraphBuilder

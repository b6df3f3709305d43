/*
 * Short names for the zero-argument and one-argument function types that route screens receive as
 * callbacks.
 */
package app.nav

/**
 * The callback types ComposableRouteBuilder hands to the route-level screens: the remembered
 * NavigationAction / AppNavHost objects are Kotlin function objects (Function0 / Function1).
 */
typealias RouteCallback<R> = () -> R

typealias RouteArgAction<T> = (T) -> Any?

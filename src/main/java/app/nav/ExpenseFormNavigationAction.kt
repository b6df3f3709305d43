package app.nav

/** The home screen's filtered-history navigation (category, flow, from, to): HistoryRouteBuilder under the name the route builder uses. */
typealias ExpenseFormNavigationAction = HistoryRouteBuilder

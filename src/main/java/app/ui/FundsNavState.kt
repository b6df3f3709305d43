package app.ui

/** Where a funds screen has navigated within itself; no place is named by the built screens. */
class FundsNavState

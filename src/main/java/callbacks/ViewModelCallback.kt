package callbacks

/**
 * The sign-in screen's forgot-password submit (kind 2) is built under this name; the first commit's
 * app.expenses2.ClickActionHandler holds it with the other merged callbacks.
 */
typealias ViewModelCallback = app.expenses2.ClickActionHandler

/*
 * Aliases give the signin package its own names for the shared auth types.
 */
package signin

/** The sign-in view model and its state are written once, in app.ui.signup. */
typealias SignInViewModel = app.ui.signup.AuthViewModel
typealias SignInUiState = app.ui.signup.AuthUiState

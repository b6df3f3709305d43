package app.auth

/** The same snackbar error callback under the name the sign-in actions use. */
typealias SnackbarErrorLambda = app.ui.signup.SnackbarCallback

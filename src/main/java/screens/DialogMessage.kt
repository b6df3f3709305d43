package screens

/** A titled message shown in a dialog over a screen (e.g. why Google sign-in could not start). */
data class DialogMessage(val title: String, val message: String)

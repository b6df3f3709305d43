/*
 * Logs out, then invokes the callback; a throwing logout skips it.
 */
package profile

class SignOutJob(
    private val viewModel: ProfileViewModel,
    private val onSignedOut: () -> Unit,
) {
    suspend fun run() {
        viewModel.authRepository.logout()
        onSignedOut()
    }
}

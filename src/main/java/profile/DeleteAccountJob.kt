package profile

/**
 * Deletes the account and reports the outcome through exactly one callback.
 */
class DeleteAccountJob(
    private val viewModel: ProfileViewModel,
    val onDeleted: () -> Unit,
    val onError: (String) -> Unit,
) {
    suspend fun run() {
        // The failure message is capped at 120 characters, with a fixed fallback when there is
        // none.
        viewModel.authRepository.deleteAccount().onSuccess {
            onDeleted()
        }.onFailure { error ->
            onError(error.message?.take(120) ?: "Could not delete account.")
        }
    }
}

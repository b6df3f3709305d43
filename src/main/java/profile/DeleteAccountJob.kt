/*
 * Deletes the account via the view model's repository and reports success or a failure message to
 * one callback.
 */
package profile

import kotlinx.coroutines.CoroutineScope

class DeleteAccountJob(
    private val viewModel: ProfileViewModel,
    val onDeleted: () -> Unit,
    val onError: (String) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine block (viewModelScope.launch(block = DeleteAccountJob(...))). */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Failure messages are cut to 120 characters; a null one uses the fallback text.
        viewModel.authRepository.deleteAccount().onSuccess {
            onDeleted()
        }.onFailure { error ->
            onError(error.message?.take(120) ?: "Could not delete account.")
        }
    }
}

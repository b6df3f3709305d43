/*
 * Runs a profile photo change: marks the state as uploading, prepares the image on the IO
 * dispatcher, and passes it to authRepository. It then records a success message or an error,
 * clearing isUploadingProfile on each reported outcome.
 */
package app.settings

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class ProfilePhotoUploader(
    private val viewModel: AiSettingsViewModel,
    private val photoUri: Uri
) {
    suspend fun upload() {
        viewModel.mutableState.update { it.copy(isUploadingProfile = true) }
        val preparedFile = runCatching {
            withContext(Dispatchers.IO) {
                ProfilePhotoPreparer(viewModel, photoUri).prepare()
            }
        }.getOrElse { failure ->
            viewModel.mutableState.update {
                // The message from a failed preparer check, such as the 8 MB limit, becomes the
                // error shown to the user.
                it.copy(
                    isUploadingProfile = false,
                    error = failure.message ?: "Couldn't prepare this photo."
                )
            }
            // Returns before the try block, since no file exists yet to delete.
            return
        }

        try {
            viewModel.authRepository.uploadProfilePhoto(preparedFile).fold(
                onSuccess = {
                    viewModel.mutableState.update {
                        it.copy(
                            isUploadingProfile = false,
                            saveMessage = "Profile photo updated."
                        )
                    }
                },
                onFailure = { failure ->
                    viewModel.mutableState.update {
                        it.copy(
                            isUploadingProfile = false,
                            error = failure.message ?: "Couldn't upload profile photo."
                        )
                    }
                }
            )
        } finally {
            // Deletes the cached JPEG whether the upload succeeded, failed or threw.
            withContext(Dispatchers.IO) { preparedFile.delete() }
        }
    }
}

/*
 * Wraps the upload of a picked profile photo as a suspending function of a CoroutineScope, so it
 * can be passed wherever such a block is expected.
 */
package app.settings

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A photo picked for the profile: ProfilePhotoUploader prepares and uploads it. */
class PickedUriCoroutine(
    private val viewModel: SettingsViewModel,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each call builds a fresh ProfilePhotoUploader for the held view model and uri and waits for
     * its upload.
     */
    override suspend fun invoke(scope: CoroutineScope) = ProfilePhotoUploader(viewModel, uri).upload()
}

/*
 * Gets a Google ID token through Credential Manager's account picker and returns it as a string.
 */
package signin

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

/**
 * Asks Credential Manager for a Google account's ID token (shown over [activityContext]); throws
 * androidx.credentials.exceptions.GetCredentialException when there is none or the user cancels.
 */
suspend fun requestGoogleIdToken(activityContext: Context): String {
    // Not filtering by authorized accounts offers every Google account on the device, not only
    // accounts already used with this app.
    val option = GetGoogleIdOption.Builder().setFilterByAuthorizedAccounts(false).build()
    val request = GetCredentialRequest.Builder().addCredentialOption(option).build()
    val credential = CredentialManager.create(activityContext).getCredential(activityContext, request).credential
    // Any other credential type ends in IllegalStateException, which is not a
    // GetCredentialException.
    if (credential.type != GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
        throw IllegalStateException("Unexpected credential type ${credential.type}")
    }
    return GoogleIdTokenCredential.createFrom(credential.data).idToken
}

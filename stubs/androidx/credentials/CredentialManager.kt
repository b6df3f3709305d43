// Stand-in for androidx.credentials (Credential Manager) with Google's ID-token option: this device has no Google account, so every request ends in NoCredentialException.
package androidx.credentials

import android.content.Context
import android.os.Bundle
import androidx.credentials.exceptions.NoCredentialException

open class Credential(val type: String, val data: Bundle)

abstract class CredentialOption(val type: String, val requestData: Bundle)

/**
 * An empty option list is accepted here, while the real GetCredentialRequest rejects one with
 * IllegalArgumentException.
 */
class GetCredentialRequest(val credentialOptions: List<CredentialOption>) {
    class Builder {
        private val options = mutableListOf<CredentialOption>()
        fun addCredentialOption(option: CredentialOption): Builder = apply { options += option }
        fun build(): GetCredentialRequest = GetCredentialRequest(options.toList())
    }
}

class GetCredentialResponse(val credential: Credential)

class CredentialManager private constructor(@Suppress("unused") private val context: Context) {
    companion object {
        @JvmStatic
        fun create(context: Context): CredentialManager = CredentialManager(context)
    }

    /** No account is signed in on this device: there is never a credential to hand out. */
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse =
        throw NoCredentialException("No credentials available")
}

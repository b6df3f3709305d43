// Stand-in for com.google.android.libraries.identity.googleid (Google ID-token option and credential for Credential Manager).
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.Credential
import androidx.credentials.CredentialOption

class GetGoogleIdOption private constructor(requestData: Bundle) :
    CredentialOption(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, requestData) {
    class Builder {
        private val data = Bundle()
        fun setFilterByAuthorizedAccounts(filter: Boolean): Builder = apply { data.putBoolean("filter_by_authorized_accounts", filter) }
        fun setAutoSelectEnabled(enabled: Boolean): Builder = apply { data.putBoolean("auto_select_enabled", enabled) }
        fun build(): GetGoogleIdOption = GetGoogleIdOption(data)
    }
}

class GoogleIdTokenCredential private constructor(val idToken: String, data: Bundle) :
    Credential(TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data) {
    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"

        /**
         * Only the ID token is read. A bundle without it throws NullPointerException here, where
         * the library throws GoogleIdTokenParsingException.
         */
        @JvmStatic
        fun createFrom(data: Bundle): GoogleIdTokenCredential =
            GoogleIdTokenCredential(data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")!!, data)
    }
}

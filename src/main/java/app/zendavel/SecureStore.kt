/*
 * Keeps session tokens and device-only flags in one private SharedPreferences file, opened on the
 * application context so no Activity is held; saveTokens writes with commit, putString with apply.
 */
package app.zendavel

import android.content.Context
import android.content.SharedPreferences

/** The names under which other parts of the code take the same store. */
typealias EncryptedPrefs = SecureStore

// Session tokens and device-only flags ("access_token", "refresh_token", "biometric_linked",
// "byok_unlocked", "ai_language_pref"). Plain SharedPreferences: no encryption library
// (androidx.security-crypto) is on the class path, so values are stored unencrypted.
class SecureStore(context: Context) {

    val sharedPreferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("raas_secure_prefs", Context.MODE_PRIVATE)

    /** The same preferences, under the names the callers use. */
    val securePreferences: SharedPreferences get() = sharedPreferences
    val securePrefs: SharedPreferences get() = sharedPreferences
    val prefs: SharedPreferences get() = sharedPreferences

    /**
     * Null when no token has been saved.
     */
    val accessToken: String? get() = sharedPreferences.getString("access_token", null)

    val refreshToken: String? get() = sharedPreferences.getString("refresh_token", null)

    /** Written synchronously so a request retried right after a refresh sees the new token. */
    fun saveTokens(accessToken: String, refreshToken: String?) {
        // A null refreshToken leaves any stored refresh token in place, while the access token is
        // always replaced.
        sharedPreferences.edit()
            .putString("access_token", accessToken)
            .apply { if (refreshToken != null) putString("refresh_token", refreshToken) }
            .commit()
    }

    /**
     * Applies in the background; passing null removes the key, as
     * SharedPreferences.Editor.putString defines.
     */
    fun putString(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }
}

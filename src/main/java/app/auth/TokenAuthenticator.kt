/*
 * Responds to OkHttp's authentication challenges in one of two ways: it retries the failed request
 * with a newer stored access token, or it trades the stored refresh token for new tokens. All work
 * runs under a single lock, so concurrent 401s take turns. The first thread refreshes, and later
 * threads see the changed stored token and just retry. If the refresh is rejected, the stored
 * tokens are wiped and the session holder's channel is signalled.
 */
package app.auth

import androidx.core.content.edit
import app.zendavel.ChannelHolder
import app.zendavel.SecureStore
import app.config.ApiConfig
import com.google.gson.Gson
import okhttp3.Authenticator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val prefs: SecureStore,
    private val gson: Gson,
    private val sessionManager: ChannelHolder
) : Authenticator {

    private val client = OkHttpClient() // Plain client, without this authenticator
    private val lock = Object()

    override fun authenticate(route: Route?, response: Response): Request? {
        // 1. Skip if we already tried (avoid infinite loops)
        if (response.priorResponse != null) {
            // Returning null tells OkHttp to stop and hand the 401 response to the caller.
            return null
        }

        // 2. Synchronized block for concurrent authentication attempts
        return synchronized(lock) {
            val activeToken = prefs.accessToken
            // For example, a header of "Bearer abc" yields "abc", which is compared with the
            // stored token.
            val requestHeader = response.request.header("Authorization")?.removePrefix("Bearer ")?.trim()

            // 3. If the token being used is ALREADY different, retry with new token
            if (activeToken != null && !activeToken.isBlank() && activeToken != requestHeader) {
                return@synchronized response.request.newBuilder()
                    .header("Authorization", "Bearer $activeToken")
                    .build()
            }

            // 4. Refresh Flow
            val refreshToken = prefs.refreshToken ?: return@synchronized null
            val body = gson.toJson(mapOf("refreshToken" to refreshToken))
            val toRequestBody = body.toRequestBody("application/json".toMediaType())
            val refreshReq = Request.Builder()
                .url(ApiConfig.BASE_URL + "api/auth/refresh")
                .method("POST", toRequestBody)
                .build()

            try {
                client.newCall(refreshReq).execute().use { refreshResponse ->
                    if (refreshResponse.isSuccessful) {
                        val refreshBody = refreshResponse.body ?: return@synchronized null
                        val resp = gson.fromJson(refreshBody.string(), Map::class.java) as Map<String, Any?>
                        val newAccess = resp["accessToken"] as? String ?: return@synchronized null
                        val newRefresh = resp["refreshToken"] as? String

                        // If the server omits a refresh token, the old one stays stored and only
                        // the access token is replaced.
                        if (newRefresh != null && !newRefresh.isBlank()) prefs.saveTokens(newAccess, newRefresh)
                        else prefs.securePreferences.edit { putString("access_token", newAccess) }

                        return@synchronized response.request.newBuilder()
                            .header("Authorization", "Bearer $newAccess")
                            .build()
                    } else {
                        // Refresh failed: clear tokens and notify the session manager
                        prefs.securePreferences.edit {
                            remove("access_token")
                            remove("refresh_token")
                            remove("biometric_linked")
                        }
                        sessionManager.channel.tryEmit(Unit)
                        null
                    }
                }
            } catch (e: Exception) {
                // Network, parsing or cast failures leave stored tokens untouched and give up on
                // the retry.
                null
            }
        }
    }
}

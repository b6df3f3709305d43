/*
 * Attaches the stored access token to outgoing OkHttp requests. The token is read from the secure
 * store on every call, so a later sign-in or sign-out affects the very next request.
 */
package app.auth

import android.content.Context
import app.zendavel.SecureStore
import okhttp3.Interceptor
import okhttp3.Response

// Adds "Authorization: Bearer <access token>" from the secure store to each request that has no
// Authorization header yet; with no stored token the request goes out unchanged.
class AuthHeaderInterceptor(private val store: SecureStore) : Interceptor {

    constructor(context: Context) : this(SecureStore(context))

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = store.accessToken
        // A header the caller already set wins over the stored token, and a blank token counts as
        // none.
        if (token.isNullOrBlank() || request.header("Authorization") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}

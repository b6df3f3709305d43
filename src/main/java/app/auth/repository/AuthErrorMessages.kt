/*
 * Pulls a readable message out of a failed Retrofit response body. The auth and profile variants
 * are thin aliases that share one parser and one fallback rule.
 */
package app.auth.repository

import com.google.gson.JsonParser
import retrofit2.Response

/**
 * The message the server put in a failed answer's body (`{"error": ...}` or `{"message": ...}`),
 * or [fallback] when the body is empty or carries no message.
 */
internal fun Response<*>.serverErrorMessage(fallback: String): String {
    // string() consumes the body, so it is read once here; a read failure counts as no body.
    val raw = runCatching { errorBody()?.string() }.getOrNull()
    val message = runCatching {
        // Non-JSON text, a JSON array or a null body throws here and ends in the fallback.
        val json = JsonParser.parseString(raw).asJsonObject
        // "error" is tried before "message", and blank or non-primitive values are skipped. For
        // example, {"error":"","message":"Bad password"} yields "Bad password".
        listOf("error", "message").firstNotNullOfOrNull { key ->
            json.get(key)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() }
        }
    }.getOrNull()
    return message ?: fallback
}

/** Sign-in, sign-up and password errors. */
internal fun Response<*>.authErrorMessage(fallback: String): String = serverErrorMessage(fallback)

/** Profile load, update and photo errors. */
internal fun Response<*>.profileUploadErrorMessage(fallback: String): String = serverErrorMessage(fallback)

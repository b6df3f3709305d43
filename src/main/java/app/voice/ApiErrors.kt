package app.voice

import app.zendavel.AppError
import java.io.IOException
import org.json.JSONObject
import retrofit2.Response

/**
 * A failed backend call of an add-expense step ("save" ...): the server's answer ([code]) or the
 * exception it came from ([cause]; an [IOException] cause means no connection). [appError] is the
 * alert the screen shows for it.
 */
class ApiException(
    val action: String,
    val code: Int?,
    val appError: AppError,
    cause: Throwable? = null,
) : Exception(appError.message, cause) {
    val isNetworkError: Boolean get() = cause is IOException
}

/** A non-success answer as an [ApiException]; the message is the server's `message`/`error` when it sent one. */
fun Response<*>.toApiException(action: String): ApiException {
    val code = code()
    val serverMessage = runCatching {
        val json = JSONObject(errorBody()?.string() ?: "")
        json.optString("message").ifBlank { json.optString("error") }
    }.getOrNull()?.takeIf { it.isNotBlank() }
    val error = when {
        code == 401 -> AppError("Signed out", "Your session expired. Sign in again to $action.", retryable = false)
        code == 429 -> AppError("Limit reached", serverMessage ?: "Too many requests. Try again later.", retryable = true)
        code >= 500 -> AppError("Server problem", serverMessage ?: "Couldn't $action right now. Try again in a moment.", retryable = true)
        else -> AppError("Couldn't $action", serverMessage ?: "Couldn't $action. Check the details and try again.", retryable = false)
    }
    return ApiException(action, code, error)
}

/** A thrown exception as an [ApiException]; I/O failures count as being offline. */
fun Exception.toApiException(action: String): ApiException {
    if (this is ApiException) return this
    val error = if (this is IOException) {
        AppError("No connection", "Couldn't reach the server to $action.", "Check your internet connection.", retryable = true)
    } else {
        AppError("Couldn't $action", message?.takeIf { it.isNotBlank() } ?: "Something went wrong. Try again.", retryable = true)
    }
    return ApiException(action, null, error, this)
}

/** The same mapping under the name the manual save (saveExpenseCoroutine) uses. */
object AmountSections {
    @JvmStatic fun fromResponse(response: Response<*>, action: String): ApiException = response.toApiException(action)
    @JvmStatic fun fromException(e: Exception, action: String): ApiException = e.toApiException(action)
}

package app.ui.common

import org.json.JSONObject
import retrofit2.Response

/** Error texts for a failed API reply, as the settings loader shows them. */
object AmountSections {

    /**
     * The backend's own "error"/"message" text when the reply carries one, else a plain
     * "Couldn't <fallbackAction> (HTTP <code>)." sentence.
     */
    fun errorMessage(apiResult: Response<*>, fallbackAction: String): String {
        val body = runCatching { apiResult.errorBody()?.string() }.getOrNull()
        val fromServer = body?.let {
            runCatching {
                val json = JSONObject(it)
                json.optString("error").ifBlank { json.optString("message") }
            }.getOrNull()
        }
        return fromServer?.takeIf { it.isNotBlank() }
            ?: "Couldn't $fallbackAction (HTTP ${apiResult.code()})."
    }
}

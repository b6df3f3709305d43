/*
 * Holds the backend base URL, the HTTP client timeouts in seconds, and the step that turns
 * server-relative paths into full URLs.
 */
package app.config

// Where the backend lives. The address comes from the Java system property "raas.api.url"
// (tests and the start command point it at the stand-in server on this machine).
object ApiConfig {

    /**
     * This is used only when the property is unset.
     */
    private const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"

    /** Read on each use, always ending in "/", so a test may set the property before building clients. */
    @JvmStatic
    val BASE_URL: String
        get() = System.getProperty("raas.api.url", DEFAULT_BASE_URL)!!.let { if (it.endsWith("/")) it else "$it/" }

    /**
     * These are plain numbers of seconds; whoever reads them must pair them with a seconds unit.
     */
    const val CONNECT_TIMEOUT_SECONDS = 30L
    const val READ_TIMEOUT_SECONDS = 60L
    const val WRITE_TIMEOUT_SECONDS = 60L

    /**
     * Absolute http(s) URLs stay as they are; a server path such as "/uploads/a.jpg" is resolved
     * against BASE_URL; null or blank gives null.
     */
    @JvmStatic
    fun resolveUrl(url: String?): String? {
        if (url.isNullOrBlank()) return null
        if (url.startsWith("http://") || url.startsWith("https://")) return url
        // One leading slash is dropped so base and path join with a single slash: "/uploads/a.jpg"
        // becomes BASE_URL + "uploads/a.jpg".
        return BASE_URL + url.removePrefix("/")
    }
}

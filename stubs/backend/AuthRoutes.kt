// Stand-in for the app's REST backend: accounts, sessions and profile (AuthApiService: api/auth/*,
// api/profile*). Passwords are stored as salted PBKDF2 hashes; tokens are random bearer strings.
package backend

import com.galvivik.app.data.remote.dto.AuthResponse
import com.galvivik.app.data.remote.dto.UserDto
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.util.Base64
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

internal class Account(val id: String, var name: String, var email: String, val createdAt: Instant, var usageDay: LocalDate) {
    var salt = ByteArray(0)
    var hash = ByteArray(0)
    var country: String? = null
    var photo: ByteArray? = null
    var photoType: String? = null
    var photoId: String? = null
    var dailyRequests = 0
    var totalRequests = 0
    var lastResetDate: LocalDate = usageDay
    val settings = Settings()
    var briefingCache: Pair<LocalDate, Any>? = null
}

internal class Session(val userId: String, val access: String, var accessExpiresAt: Instant, val refresh: String, val refreshExpiresAt: Instant)
internal class ResetToken(val email: String, val expiresAt: Instant)

private val random = SecureRandom()
private fun token(bytes: Int = 32): String = ByteArray(bytes).also(random::nextBytes).let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

private fun pbkdf2(password: String, salt: ByteArray): ByteArray =
    SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(PBEKeySpec(password.toCharArray(), salt, 20_000, 256)).encoded

private fun Account.setPassword(password: String) {
    salt = ByteArray(16).also(random::nextBytes); hash = pbkdf2(password, salt)
}
private fun Account.passwordMatches(password: String) = MessageDigest.isEqual(hash, pbkdf2(password, salt))

private fun checkPassword(password: String?): String {
    if (password == null || password.length < 8) bad("Password must be at least 8 characters.")
    return password
}

internal fun StandInBackend.userDto(a: Account) = UserDto(
    id = a.id, name = a.name, email = a.email, googleId = null,
    profileImageUrl = a.photoId?.let { "${baseUrl}media/profile/$it" }, googleProfileImageUrl = null,
    profileImageSource = if (a.photoId != null) "upload" else null, createdAt = a.createdAt.toString(),
)

private fun StandInBackend.openSession(a: Account): Session {
    val s = Session(a.id, token(), now().plus(accessTokenTtl), token(48), now().plus(Duration.ofDays(30)))
    sessionsByAccess[s.access] = s; sessionsByRefresh[s.refresh] = s
    return s
}

private fun StandInBackend.endSessions(userId: String) {
    sessionsByAccess.values.removeIf { it.userId == userId }; sessionsByRefresh.values.removeIf { it.userId == userId }
}

internal fun Router.authRoutes(b: StandInBackend) {
    post("api/auth/register", public = true) { c ->
        val j = c.json()
        val name = j.need("name")
        val email = j.need("email").lowercase()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) bad("Enter a valid email address.")
        val password = checkPassword(j.str("password"))
        if (b.accountByEmail(email) != null) throw ApiError(409, "An account with this email already exists.", "EMAIL_TAKEN")
        val a = Account(newId(), name, email, b.now(), b.today())
        a.setPassword(password); a.country = j.str("country")
        j.str("currency")?.let { a.settings.currencyCode = it.uppercase() }
        b.accounts[a.id] = a
        val s = b.openSession(a)
        created(AuthResponse(s.access, s.refresh, b.userDto(a), isNewUser = true))
    }
    post("api/auth/login", public = true) { c ->
        val j = c.json()
        val a = b.accountByEmail(j.str("email") ?: "")
        if (a == null || !a.passwordMatches(j.str("password") ?: "")) throw ApiError(401, "Invalid email or password.", "INVALID_CREDENTIALS")
        val s = b.openSession(a)
        ok(AuthResponse(s.access, s.refresh, b.userDto(a), isNewUser = false))
    }
    post("api/auth/google", public = true) { c ->
        c.json().need("idToken")
        // Every Google sign-in is refused with 401 GOOGLE_UNAVAILABLE once an idToken field is
        // present, so no account here is ever created or found through Google, unlike the
        // api/auth/google route the app calls, which exists to sign users in with a Google ID
        // token.
        throw ApiError(401, "Google sign-in isn't available on this server: it cannot verify Google ID tokens. Use email and password.", "GOOGLE_UNAVAILABLE")
    }
    post("api/auth/refresh", public = true) { c ->
        val old = b.sessionsByRefresh[c.json().str("refreshToken") ?: ""]
        if (old == null || !old.refreshExpiresAt.isAfter(b.now()) || b.accounts[old.userId] == null)
            throw ApiError(401, "Refresh token is invalid or expired. Sign in again.", "INVALID_REFRESH_TOKEN")
        b.sessionsByAccess.remove(old.access); b.sessionsByRefresh.remove(old.refresh) // rotate
        val s = b.openSession(b.accounts.getValue(old.userId))
        ok(mapOf("accessToken" to s.access, "refreshToken" to s.refresh))
    }
    post("api/auth/logout") { c ->
        b.sessionsByAccess.remove(c.bearer)?.let { b.sessionsByRefresh.remove(it.refresh) }
        noContent()
    }
    post("api/auth/forgot-password", public = true) { c ->
        // Answers the same whether or not the email is known; a known one gets a one-hour reset token.
        val email = c.json().need("email")
        // The reset token is only stored in resetTokens and is sent nowhere, so reset-password can
        // succeed only for a caller that reads the token from that map.
        b.accountByEmail(email)?.let { b.resetTokens[token()] = ResetToken(it.email, b.now().plus(Duration.ofHours(1))) }
        noContent()
    }
    post("api/auth/reset-password", public = true) { c ->
        val j = c.json()
        val t = b.resetTokens.remove(j.str("token") ?: "")
        val a = t?.takeIf { it.expiresAt.isAfter(b.now()) }?.let { b.accountByEmail(it.email) }
            ?: throw ApiError(400, "This reset link is invalid or has expired.", "INVALID_RESET_TOKEN")
        a.setPassword(checkPassword(j.str("password")))
        b.endSessions(a.id)
        b.resetTokens.values.removeIf { it.email == a.email }
        noContent()
    }
    delete("api/auth/account") { c ->
        val id = c.me.id
        b.endSessions(id)
        b.accounts.remove(id)
        b.expenses.values.removeIf { it.userId == id }; b.tags.values.removeIf { it.userId == id }
        val fundIds = b.funds.values.filter { it.userId == id }.map { it.id }.toSet()
        b.funds.keys.removeAll(fundIds); b.ledger.values.removeIf { it.fundId in fundIds }
        noContent()
    }

    get("api/profile") { c -> ok(b.userDto(c.me)) }
    patch("api/profile") { c ->
        c.me.name = c.json().need("name").take(80)
        ok(b.userDto(c.me))
    }
    post("api/profile/photo") { c ->
        val part = Multipart.parse(c).firstOrNull { it.name == "photo" } ?: bad("Send the image as a multipart part named \"photo\".")
        val type = part.contentType ?: "application/octet-stream"
        if (!type.startsWith("image/")) throw ApiError(415, "The profile photo must be an image.", "UNSUPPORTED_MEDIA_TYPE")
        if (part.bytes.isEmpty()) bad("The image is empty.")
        if (part.bytes.size > 5 * 1024 * 1024) throw ApiError(413, "The image is larger than 5 MB.", "PAYLOAD_TOO_LARGE")
        c.me.photo = part.bytes; c.me.photoType = type; c.me.photoId = token(18)
        ok(b.userDto(c.me))
    }
    delete("api/profile/photo") { c ->
        c.me.photo = null; c.me.photoType = null; c.me.photoId = null
        ok(b.userDto(c.me))
    }
    post("api/profile/photo/google") { _ ->
        throw ApiError(409, "No Google account is linked, so there is no Google profile photo to use.", "NO_GOOGLE_PHOTO")
    }
    // Where profileImageUrl points: the uploaded bytes, addressed by an unguessable id.
    get("media/profile/{photoId}", public = true) { c ->
        val a = b.accounts.values.firstOrNull { it.photoId == c.param("photoId") } ?: notFound("Photo")
        Reply(200, a.photo, a.photoType ?: "application/octet-stream")
    }
}

/** multipart/form-data reader, enough for the app's uploads. */
internal object Multipart {
    class Part(val name: String?, val fileName: String?, val contentType: String?, val bytes: ByteArray)

    fun parse(c: Call): List<Part> {
        val boundary = c.contentType?.takeIf { it.startsWith("multipart/", true) }
            ?.split(';')?.map { it.trim() }?.firstOrNull { it.startsWith("boundary=") }?.substringAfter('=')?.trim('"')
            ?: bad("Expected a multipart/form-data body.")
        val text = String(c.body, Charsets.ISO_8859_1) // one char per byte, so offsets are byte offsets
        return text.split("--$boundary").drop(1).takeWhile { !it.startsWith("--") }.mapNotNull { raw ->
            val chunk = raw.removePrefix("\r\n").removeSuffix("\r\n")
            val split = chunk.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
            val headers = chunk.substring(0, split).split("\r\n").associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            val disposition = headers["content-disposition"] ?: ""
            fun attr(n: String) = Regex("(?:^|[;\\s])$n=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            Part(attr("name"), attr("filename"), headers["content-type"], chunk.substring(split + 4).toByteArray(Charsets.ISO_8859_1))
        }
    }
}

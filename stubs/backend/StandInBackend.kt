// Stand-in for the app's REST backend (ApiConfig.BASE_URL): one JDK HttpServer on loopback, a small
// router, the in-memory store, the bearer-token gate and the daily AI limit. The endpoints live in
// AuthRoutes, ExpenseRoutes, TagRoutes, FundRoutes, SettingsRoutes and AiRoutes (same package).
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** An HTTP error answer: `{"error": message, "message": message, "code": code, ...extra}`. */
class ApiError(val status: Int, message: String, val code: String, val extra: Map<String, Any?> = emptyMap()) :
    RuntimeException(message)

/** What a handler answers: a DTO/map serialised by Gson, raw bytes, or nothing (204). */
class Reply(val status: Int, val body: Any?, val contentType: String = "application/json; charset=utf-8")

/** One request as the handlers see it. */
class Call(
    val method: String,
    val params: Map<String, String>,
    val query: Map<String, String>,
    val contentType: String?,
    val bearer: String?,
    val body: ByteArray,
) {
    internal var account: Account? = null
    internal val me: Account get() = account ?: throw ApiError(401, "Sign in first.", "UNAUTHORIZED")

    fun json(): JsonObject {
        if (body.isEmpty()) return JsonObject()
        return try {
            JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject
        } catch (e: Exception) {
            throw ApiError(400, "The request body must be a JSON object.", "BAD_REQUEST")
        }
    }

    fun param(name: String): String = params.getValue(name)
    fun q(name: String): String? = query[name]?.takeIf { it.isNotBlank() }
    fun qInt(name: String, default: Int): Int =
        q(name)?.let { it.toIntOrNull() ?: throw ApiError(400, "$name must be a whole number.", "BAD_REQUEST") } ?: default
}

internal class Router {
    private class Route(val method: String, val parts: List<String>, val public: Boolean, val handler: (Call) -> Reply)
    private val routes = mutableListOf<Route>()

    fun add(method: String, pattern: String, public: Boolean = false, handler: (Call) -> Reply) {
        routes += Route(method, pattern.split('/'), public, handler)
    }
    fun get(p: String, public: Boolean = false, h: (Call) -> Reply) = add("GET", p, public, h)
    fun post(p: String, public: Boolean = false, h: (Call) -> Reply) = add("POST", p, public, h)
    fun put(p: String, h: (Call) -> Reply) = add("PUT", p, false, h)
    fun patch(p: String, h: (Call) -> Reply) = add("PATCH", p, false, h)
    fun delete(p: String, h: (Call) -> Reply) = add("DELETE", p, false, h)

    /** The best route for the path (literal segments beat `{params}`), its params and whether it is public. */
    fun find(method: String, segments: List<String>): Triple<(Call) -> Reply, Map<String, String>, Boolean> {
        val matches = routes.mapNotNull { r ->
            if (r.parts.size != segments.size) return@mapNotNull null
            val params = mutableMapOf<String, String>()
            for ((p, s) in r.parts.zip(segments)) {
                if (p.startsWith("{")) params[p.trim('{', '}')] = s else if (p != s) return@mapNotNull null
            }
            Triple(r, params, r.parts.count { !it.startsWith("{") })
        }
        if (matches.isEmpty()) throw ApiError(404, "No such endpoint.", "NOT_FOUND")
        val best = matches.filter { it.first.method == method }.maxByOrNull { it.third }
            ?: throw ApiError(405, "Method $method is not allowed here.", "METHOD_NOT_ALLOWED")
        return Triple(best.first.handler, best.second, best.first.public)
    }
}

class StandInBackend(clock: Clock = Clock.systemUTC()) {
    /** The server's clock; tests move it with [setTime] / [advance]. */
    @Volatile var clock: Clock = clock
    /** The free plan's daily AI request limit (also what GET api/billing/plan reports). */
    @Volatile var freeAiDailyLimit: Int = 30
    /** Lifetime of an access token; refresh tokens live 30 days. */
    @Volatile var accessTokenTtl: Duration = Duration.ofMinutes(15)

    internal val gson = Gson()
    internal val lock = Any()
    internal val startedAt = System.nanoTime()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private val router = Router().also { r -> r.authRoutes(this); r.expenseRoutes(this); r.tagRoutes(this); r.fundRoutes(this); r.settingsRoutes(this); r.aiRoutes(this) }

    // The in-memory store; every handler runs under [lock].
    internal val accounts = linkedMapOf<String, Account>()
    internal val sessionsByAccess = hashMapOf<String, Session>()
    internal val sessionsByRefresh = hashMapOf<String, Session>()
    internal val resetTokens = hashMapOf<String, ResetToken>()
    internal val expenses = linkedMapOf<String, ExpenseRow>()
    internal val tags = linkedMapOf<String, TagRow>()
    internal val funds = linkedMapOf<String, FundRow>()
    internal val ledger = linkedMapOf<String, LedgerRow>()

    /** "http://127.0.0.1:PORT/" once started. */
    val baseUrl: String get() = "http://127.0.0.1:${port}/"
    val port: Int get() = server?.address?.port ?: throw IllegalStateException("not started")

    /** Starts on 127.0.0.1 (port 0 = any free port). */
    fun start(port: Int = 0): StandInBackend {
        check(server == null) { "already started" }
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        val ex = Executors.newFixedThreadPool(4) { r -> Thread(r, "stand-in-backend").apply { isDaemon = true } }
        s.executor = ex
        s.createContext("/") { handle(it) }
        s.start()
        server = s; executor = ex
        return this
    }

    fun stop() {
        server?.stop(0); executor?.shutdownNow()
        server = null; executor = null
    }

    // ── hooks for tests ──────────────────────────────────────────────────────────
    fun setTime(instant: Instant) { clock = Clock.fixed(instant, ZoneOffset.UTC) }
    fun advance(by: Duration) { clock = Clock.offset(clock, by) }
    /** The newest password-reset token recorded for [email] by api/auth/forgot-password, if any. */
    fun resetTokenFor(email: String): String? = synchronized(lock) {
        resetTokens.entries.filter { it.value.email.equals(email.trim(), true) }.maxByOrNull { it.value.expiresAt }?.key
    }
    /** Makes every access token of [email]'s sessions expired (refresh tokens stay valid). */
    fun expireAccessTokens(email: String) = synchronized(lock) {
        val id = accountByEmail(email)?.id ?: return@synchronized
        sessionsByAccess.values.filter { it.userId == id }.forEach { it.accessExpiresAt = now().minusSeconds(1) }
    }
    /** AI requests [email] made today (server clock, UTC day). */
    fun aiRequestsToday(email: String): Int = synchronized(lock) { accountByEmail(email)?.let { rollUsageDay(it); it.dailyRequests } ?: 0 }

    // ── shared helpers ───────────────────────────────────────────────────────────
    /** At milliseconds, the precision the app writes and parses ("…ss.SSS'Z'"). */
    internal fun now(): Instant = clock.instant().truncatedTo(ChronoUnit.MILLIS)
    internal fun today(): LocalDate = LocalDate.ofInstant(now(), ZoneOffset.UTC)
    internal fun accountByEmail(email: String) = accounts.values.firstOrNull { it.email.equals(email.trim(), true) }

    internal fun rollUsageDay(a: Account) {
        if (a.usageDay != today()) { a.usageDay = today(); a.dailyRequests = 0; a.lastResetDate = today() }
    }
    internal fun dailyLimit(a: Account): Int = freeAiDailyLimit // every account is on the free plan here

    /** Counts one AI request for [a]; past the daily limit answers 429 DAILY_LIMIT_REACHED instead. */
    internal fun chargeAi(a: Account, feature: String) {
        rollUsageDay(a)
        val limit = dailyLimit(a)
        if (a.dailyRequests >= limit) throw ApiError(
            429, "You've used all $limit AI requests for today. The limit resets at midnight UTC.", "DAILY_LIMIT_REACHED",
            mapOf("feature" to feature, "dailyLimit" to limit, "used" to a.dailyRequests, "remaining" to 0,
                "resetsAt" to today().plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC).toString()),
        )
        a.dailyRequests++; a.totalRequests++
    }

    private fun authenticate(call: Call) {
        val token = call.bearer ?: throw ApiError(401, "Missing access token.", "UNAUTHORIZED")
        val session = sessionsByAccess[token] ?: throw ApiError(401, "Invalid access token.", "UNAUTHORIZED")
        if (!session.accessExpiresAt.isAfter(now())) throw ApiError(401, "Access token expired.", "TOKEN_EXPIRED")
        call.account = accounts[session.userId] ?: throw ApiError(401, "Account no longer exists.", "UNAUTHORIZED")
    }

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val segments = ex.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
            val query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
                val kv = it.split('=', limit = 2)
                URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
            }
            val body = ex.requestBody.readBytes()
            synchronized(lock) {
                val (handler, params, public) = router.find(ex.requestMethod, segments)
                val bearer = ex.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("Bearer ", true) }?.substring(7)?.trim()
                val call = Call(ex.requestMethod, params, query, ex.requestHeaders.getFirst("Content-Type"), bearer, body)
                if (!public) authenticate(call)
                handler(call)
            }
        } catch (e: ApiError) {
            Reply(e.status, linkedMapOf<String, Any?>("error" to e.message, "message" to e.message, "code" to e.code) + e.extra)
        } catch (e: Exception) {
            Reply(500, mapOf("error" to "Internal error: ${e.message}", "message" to "Internal error: ${e.message}", "code" to "INTERNAL"))
        }
        ex.use {
            val bytes = when (val b = reply.body) { null -> null; is ByteArray -> b; else -> gson.toJson(b).toByteArray(Charsets.UTF_8) }
            if (bytes != null) it.responseHeaders.set("Content-Type", reply.contentType)
            it.sendResponseHeaders(reply.status, if (bytes == null) -1 else bytes.size.toLong())
            if (bytes != null) it.responseBody.write(bytes)
        }
    }
}

// ── small helpers shared by the route files ──────────────────────────────────────

internal fun ok(body: Any?) = Reply(200, body)
internal fun created(body: Any?) = Reply(201, body)
internal fun noContent() = Reply(204, null)
internal fun bad(message: String): Nothing = throw ApiError(400, message, "VALIDATION_ERROR")
internal fun notFound(what: String): Nothing = throw ApiError(404, "$what not found.", "NOT_FOUND")

internal fun JsonObject.str(k: String): String? = get(k)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else null }
internal fun JsonObject.need(k: String): String = str(k)?.trim()?.takeIf { it.isNotEmpty() } ?: bad("$k is required.")
internal fun JsonObject.dbl(k: String): Double? = get(k)?.takeUnless { it.isJsonNull }?.let {
    runCatching { it.asDouble }.getOrNull() ?: bad("$k must be a number.")
}
internal fun JsonObject.int(k: String): Int? = dbl(k)?.toInt()
internal fun JsonObject.bool(k: String): Boolean? = get(k)?.takeUnless { it.isJsonNull }?.let { runCatching { it.asBoolean }.getOrNull() }
internal fun JsonObject.strings(k: String): List<String> =
    get(k)?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { e -> e.takeUnless { it.isJsonNull }?.asString } ?: emptyList()

internal fun newId(): String = java.util.UUID.randomUUID().toString()

/** Runs the stand-in on 127.0.0.1:PORT (first argument or STANDIN_PORT, default 8080) until killed. */
fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toInt() ?: System.getenv("STANDIN_PORT")?.toInt() ?: 8080
    val backend = StandInBackend().start(port)
    println("Stand-in backend listening on ${backend.baseUrl}")
    Thread.currentThread().join()
}

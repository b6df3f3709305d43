// Stand-in for the app's REST backend: settings and AI usage (SettingsApiService: api/settings*,
// health) and billing (BillingApiService: api/billing/*). Every account is on the free plan; the
// purchase check always refuses, standing in for Google Play's server-side verification.
package backend

import com.galvivik.app.data.remote.dto.ActiveProviderDto
import com.galvivik.app.data.remote.dto.AiTestKeyResponse
import com.galvivik.app.data.remote.dto.AskUsageDto
import com.galvivik.app.data.remote.dto.BackendHealthResponse
import com.galvivik.app.data.remote.dto.DiscoverProviderResponse
import com.galvivik.app.data.remote.dto.EntitlementsDto
import com.galvivik.app.data.remote.dto.GeminiModelDto
import com.galvivik.app.data.remote.dto.PlanResponse
import com.galvivik.app.data.remote.dto.SettingsResponse
import com.galvivik.app.data.remote.dto.SettingsTestKeyResponse
import com.galvivik.app.data.remote.dto.UsageDto
import com.galvivik.app.data.remote.dto.VoiceUsageDto

internal class Settings {
    var languagePref = "auto"
    var currencyCode = "PKR"
    var themeMode: String? = null
    var monthlyBudget: Double? = null
    var monthlyIncome: Double? = null
    var geminiApiKey: String? = null
    var selectedModel = RULES_MODEL
    var aiProvider: String? = null
    var aiBaseUrl: String? = null
    var aiApiKey: String? = null
    var aiModel: String? = null
}

/** The only "model" here: the rule-based readers in AiRoutes. */
internal const val RULES_MODEL = "raas-rules"

private val models = listOf(GeminiModelDto(RULES_MODEL, "Built-in rules", "Reads amounts, dates and keywords from the text on the server", false))

internal fun StandInBackend.usage(a: Account): UsageDto {
    rollUsageDay(a)
    val limit = dailyLimit(a)
    return UsageDto(a.dailyRequests, limit, a.totalRequests, a.lastResetDate.toString(),
        if (limit == 0) 100 else (100 * a.dailyRequests / limit).coerceAtMost(100), (limit - a.dailyRequests).coerceAtLeast(0))
}
internal fun StandInBackend.askUsage(a: Account) = usage(a).let { AskUsageDto(it.dailyRequests, it.dailyLimit, it.remaining, it.percentUsed) }
internal fun StandInBackend.voiceUsage(a: Account) = usage(a).let { VoiceUsageDto(it.dailyRequests, it.dailyLimit, it.remaining, it.percentUsed) }

internal fun StandInBackend.plan() = PlanResponse("free", false, null, EntitlementsDto(freeAiDailyLimit, freeAiDailyLimit, canUseOwnKey = false))

private fun StandInBackend.settingsDto(a: Account): SettingsResponse {
    val s = a.settings
    return SettingsResponse(
        activeProvider = ActiveProviderDto(kind = "builtin", label = "Built-in rules", model = RULES_MODEL, supportsAudio = false, usingOwnKey = false),
        availableModels = models, usage = usage(a), allowUserKey = false, canUseOwnKey = false,
        hasUserKey = s.geminiApiKey != null || s.aiApiKey != null, usingOwnKey = false,
        plan = "free", isPlus = false, planExpiresAt = null, languagePref = s.languagePref, currencyCode = s.currencyCode,
        themeMode = s.themeMode, monthlyBudget = s.monthlyBudget, monthlyIncome = s.monthlyIncome,
        hasGeminiKey = s.geminiApiKey != null, selectedModel = s.selectedModel,
    )
}

/** No outside AI provider is reachable from here, so a stored key can't be confirmed. */
private fun keyCheck(key: String?): Pair<Boolean, String> =
    false to if (key == null) "No AI key is saved." else "This server can't reach the AI provider, so the key could not be checked."

internal fun Router.settingsRoutes(b: StandInBackend) {
    get("api/settings") { c -> ok(b.settingsDto(c.me)) }
    put("api/settings") { c ->
        val j = c.json()
        val s = c.me.settings
        if (listOf("geminiApiKey", "aiApiKey", "aiProvider", "aiBaseUrl").any { !j.str(it).isNullOrBlank() })
            throw ApiError(403, "Using your own AI key or provider needs the Plus plan.", "PLUS_REQUIRED")
        j.str("selectedModel")?.let { m -> if (models.none { it.id == m }) bad("Unknown model: $m"); s.selectedModel = m }
        j.str("aiModel")?.let { s.aiModel = it }
        j.str("languagePref")?.let { s.languagePref = it }
        j.str("currencyCode")?.uppercase()?.let { code ->
            if (!Regex("[A-Z]{3}").matches(code)) bad("currencyCode must be a three-letter code.")
            s.currencyCode = code
        }
        j.str("themeMode")?.let { s.themeMode = it }
        j.dbl("monthlyBudget")?.let { if (it < 0) bad("monthlyBudget must not be negative."); s.monthlyBudget = it }
        j.dbl("monthlyIncome")?.let { if (it < 0) bad("monthlyIncome must not be negative."); s.monthlyIncome = it }
        ok(mapOf("success" to true, "settings" to b.settingsDto(c.me)))
    }
    post("api/settings/gemini/test") { c -> keyCheck(c.me.settings.geminiApiKey).let { ok(SettingsTestKeyResponse(it.first, it.second)) } }
    post("api/settings/ai/test") { c -> keyCheck(c.me.settings.aiApiKey).let { ok(SettingsTestKeyResponse(it.first, it.second)) } }
    post("api/ai/test-key") { c -> keyCheck(c.me.settings.aiApiKey ?: c.me.settings.geminiApiKey).let { ok(AiTestKeyResponse(it.first, it.second)) } }
    get("api/settings/usage") { c -> ok(b.usage(c.me)) }
    post("api/settings/usage/reset") { c ->
        c.me.dailyRequests = 0; c.me.lastResetDate = b.today(); c.me.usageDay = b.today()
        noContent()
    }
    post("api/settings/ai/discover") { c ->
        val provider = c.json().need("provider")
        ok(if (provider.equals("builtin", true)) DiscoverProviderResponse(models.map { it.id }, "builtin")
           else DiscoverProviderResponse(emptyList(), "unreachable: this server has no route to $provider"))
    }
    get("health", public = true) { _ -> ok(BackendHealthResponse("ok", "memory", (System.nanoTime() - b.startedAt) / 1e9)) }

    get("api/billing/plan") { _ -> ok(b.plan()) }
    post("api/billing/google/verify") { c ->
        val j = c.json()
        j.need("productId"); j.need("purchaseToken")
        throw ApiError(402, "The purchase could not be verified: this server has no access to Google Play.", "PURCHASE_NOT_VERIFIED")
    }
}

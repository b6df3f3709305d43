// Stand-in for the app's REST backend: expenses (ExpenseApiService: api/expenses CRUD, paging,
// delta sync, tag links) and voice entries (VoiceApiService: api/expenses/voice/*), in memory.
package backend

import com.galvivik.app.data.remote.dto.ConfirmedExpenseResponse
import com.galvivik.app.data.remote.dto.ExpenseResponse
import com.galvivik.app.data.remote.dto.PaginatedExpensesResponse
import com.galvivik.app.data.remote.dto.PaginationDto
import com.galvivik.app.data.remote.dto.SyncResponse
import com.galvivik.app.data.remote.dto.TagRefDto
import com.galvivik.app.domain.model.CATEGORIES
import com.galvivik.app.domain.model.INCOME_CATEGORIES
import com.galvivik.app.domain.model.PaymentMethod
import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset

internal class ExpenseRow(val id: String, val userId: String, val createdAt: Instant) {
    var title = ""
    var amount = 0.0
    var currency = "PKR"
    var categoryId = "other"
    var paymentMethod = "cash"
    var transactionType = "expense"
    var note: String? = null
    var expenseDate: Instant = createdAt
    var updatedAt: Instant = createdAt
    val tagIds = linkedSetOf<String>()
    /** Deleted rows stay as tombstones so delta sync can hand them out with isDeleted = true. */
    var deleted = false
}

internal val knownCategoryIds = (CATEGORIES + INCOME_CATEGORIES).map { it.id }.toSet()

/** Reads "2024-05-01", "2024-05-01T10:00:00Z", an offset or local date-time, or epoch milliseconds. */
internal fun parseWhen(s: String?, endOfDay: Boolean = false): Instant? {
    val t = s?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    t.toLongOrNull()?.let { return Instant.ofEpochMilli(it) }
    return runCatching { Instant.parse(t) }.recoverCatching { OffsetDateTime.parse(t).toInstant() }
        .recoverCatching { LocalDateTime.parse(t).toInstant(ZoneOffset.UTC) }
        .recoverCatching { LocalDate.parse(t).let { d -> if (endOfDay) d.plusDays(1).atStartOfDay().minusNanos(1) else d.atStartOfDay() }.toInstant(ZoneOffset.UTC) }
        .getOrElse { bad("Unreadable date: $t") }
}

internal fun StandInBackend.expenseDto(e: ExpenseRow) = ExpenseResponse(
    id = e.id, userId = e.userId, title = e.title, amount = e.amount, currency = e.currency, categoryId = e.categoryId,
    paymentMethod = e.paymentMethod, transactionType = e.transactionType, note = e.note, expenseDate = e.expenseDate.toString(),
    createdAt = e.createdAt.toString(), updatedAt = e.updatedAt.toString(),
    tags = e.tagIds.mapNotNull { tags[it] }.map { TagRefDto(it.id, it.name, it.color) }, isDeleted = e.deleted,
)

internal fun StandInBackend.expensesOf(a: Account) = expenses.values.filter { it.userId == a.id && !it.deleted }

internal fun StandInBackend.ownExpense(a: Account, id: String) = expenses[id]?.takeIf { it.userId == a.id && !it.deleted } ?: notFound("Expense")

/** Fills [e] from a CreateExpenseRequest / ConfirmExpenseRequest body (the two name their fields alike). */
internal fun StandInBackend.fillExpense(e: ExpenseRow, j: JsonObject, a: Account) {
    e.title = j.need("title").take(200)
    e.amount = j.dbl("amount")?.takeIf { it > 0 && it.isFinite() } ?: bad("amount must be greater than zero.")
    e.currency = j.str("currency")?.uppercase() ?: a.settings.currencyCode
    e.categoryId = j.need("categoryId").also { if (it !in knownCategoryIds) bad("Unknown categoryId: $it") }
    e.paymentMethod = j.str("paymentMethod")?.also { p -> if (PaymentMethod.entries.none { it.value == p }) bad("Unknown paymentMethod: $p") } ?: "cash"
    e.transactionType = j.str("transactionType")?.also { if (it != "expense" && it != "income") bad("transactionType must be expense or income.") } ?: "expense"
    e.note = j.str("note")?.takeIf { it.isNotBlank() }
    e.expenseDate = parseWhen(j.str("expenseDate")) ?: now()
    e.updatedAt = now()
}

internal fun page(total: Int, page: Int, limit: Int) = PaginationDto(page, limit, total, (total + limit - 1) / limit)

internal fun pagingArgs(c: Call): Pair<Int, Int> {
    val page = c.qInt("page", 1).also { if (it < 1) bad("page starts at 1.") }
    val limit = c.qInt("limit", 20).also { if (it !in 1..200) bad("limit must be 1 to 200.") }
    return page to limit
}

internal fun Router.expenseRoutes(b: StandInBackend) {
    post("api/expenses") { c ->
        val e = ExpenseRow(newId(), c.me.id, b.now())
        b.fillExpense(e, c.json(), c.me)
        c.json().strings("tagIds").forEach { e.tagIds += b.ownTag(c.me, it).id }
        b.expenses[e.id] = e
        created(b.expenseDto(e))
    }
    put("api/expenses/{id}") { c ->
        val e = b.ownExpense(c.me, c.param("id"))
        val j = c.json()
        val tagIds = j.strings("tagIds").map { b.ownTag(c.me, it).id }
        b.fillExpense(e, j, c.me)
        e.tagIds.clear(); e.tagIds += tagIds
        ok(b.expenseDto(e))
    }
    delete("api/expenses/{id}") { c ->
        b.ownExpense(c.me, c.param("id")).apply { deleted = true; tagIds.clear(); updatedAt = b.now() }
        noContent()
    }
    get("api/expenses") { c ->
        val (page, limit) = pagingArgs(c)
        val from = parseWhen(c.q("dateFrom")); val to = parseWhen(c.q("dateTo"), endOfDay = true)
        val text = c.q("query")?.lowercase()
        val rows = b.expensesOf(c.me).filter { e ->
            (c.q("category") == null || e.categoryId == c.q("category")) &&
                (from == null || !e.expenseDate.isBefore(from)) && (to == null || !e.expenseDate.isAfter(to)) &&
                (c.q("tagId") == null || c.q("tagId") in e.tagIds) &&
                (c.q("paymentMethod") == null || e.paymentMethod == c.q("paymentMethod")) &&
                (c.q("transactionType") == null || e.transactionType == c.q("transactionType")) &&
                (text == null || e.title.lowercase().contains(text) || e.note?.lowercase()?.contains(text) == true)
        }
        val sorted = when (c.q("sort") ?: "date_desc") {
            "date_asc", "oldest", "expenseDate" -> rows.sortedBy { it.expenseDate }
            "amount_desc", "-amount", "highest" -> rows.sortedByDescending { it.amount }
            "amount_asc", "amount", "lowest" -> rows.sortedBy { it.amount }
            "date_desc", "newest", "-expenseDate" -> rows.sortedByDescending { it.expenseDate }
            else -> bad("sort must be date_desc, date_asc, amount_desc or amount_asc.")
        }
        ok(PaginatedExpensesResponse(sorted.drop((page - 1) * limit).take(limit).map(b::expenseDto), page(rows.size, page, limit)))
    }
    get("api/expenses/sync") { c ->
        // Everything changed after `since` (epoch ms); 0 gives all. Rows deleted since then come with isDeleted = true.
        val since = c.q("since")?.toLongOrNull() ?: bad("since (epoch milliseconds) is required.")
        val syncedAt = b.now().toEpochMilli()
        ok(SyncResponse(b.expenses.values.filter { it.userId == c.me.id }.filter { it.updatedAt.toEpochMilli() > since }.sortedBy { it.updatedAt }.map(b::expenseDto), syncedAt))
    }
    post("api/expenses/{id}/tags") { c ->
        val e = b.ownExpense(c.me, c.param("id"))
        e.tagIds += b.ownTag(c.me, c.json().need("tagId")).id
        e.updatedAt = b.now()
        noContent()
    }
    delete("api/expenses/{id}/tags/{tagId}") { c ->
        val e = b.ownExpense(c.me, c.param("id"))
        if (!e.tagIds.remove(c.param("tagId"))) notFound("Tag link")
        e.updatedAt = b.now()
        noContent()
    }
    post("api/expenses/voice/confirm") { c ->
        val j = c.json()
        val e = ExpenseRow(newId(), c.me.id, b.now())
        b.fillExpense(e, j, c.me)
        j.get("tagActions")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }?.forEach { t ->
            when (t.str("action")) {
                "use_existing" -> e.tagIds += b.ownTag(c.me, t.str("existingTagId") ?: t.str("tagId") ?: bad("existingTagId is required.")).id
                "create_new" -> e.tagIds += b.tagNamed(c.me, t.need("newTagName"), t.str("newTagColor")).id
                "skip", "ask_user", null -> Unit
                else -> bad("Unknown tag action: ${t.str("action")}")
            }
        }
        b.expenses[e.id] = e
        created(ConfirmedExpenseResponse(b.expenseDto(e)))
    }
    post("api/expenses/voice/parse") { c ->
        val audio = Multipart.parse(c).firstOrNull { it.fileName != null || it.name == "audio" } ?: bad("Send the recording as a file part.")
        if (audio.bytes.isEmpty()) bad("The recording is empty.")
        // No speech-to-text service stands behind this server; the app's on-device recogniser sends text to api/ai/parse.
        throw ApiError(503, "This server can't transcribe audio (NO_AI_PROVIDER for speech). Type the expense or use on-device speech input.", "NO_AI_PROVIDER")
    }
    get("api/categories") { _ ->
        ok(CATEGORIES.map { mapOf("id" to it.id, "name" to it.name, "displayName" to it.displayName, "icon" to it.iconFile, "color" to it.color, "type" to "expense") } +
            INCOME_CATEGORIES.map { mapOf("id" to it.id, "name" to it.name, "displayName" to it.displayName, "icon" to it.iconFile, "color" to it.color, "type" to "income") })
    }
}

// Stand-in for the app's REST backend: tags and trips (TagApiService: api/tags CRUD, a tag's
// expenses, merge), in memory.
package backend

import com.galvivik.app.data.remote.dto.MergeTagResponse
import com.galvivik.app.data.remote.dto.TagExpensesResponse
import com.galvivik.app.data.remote.dto.TagResponse
import com.google.gson.JsonObject
import java.time.Instant

internal class TagRow(val id: String, val userId: String, val createdAt: Instant) {
    var name = ""
    var color = "#8A8FA8"
    var kind: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var icon: String? = null
    var budget: Double? = null
}

internal val tagPalette = listOf("#4DD9DC", "#FF6B6B", "#9B72FF", "#FF9F43", "#FF6FD8", "#C8F135", "#24946F", "#4D89E8")

internal fun StandInBackend.tagsOf(a: Account) = tags.values.filter { it.userId == a.id }
internal fun StandInBackend.ownTag(a: Account, id: String) = tags[id]?.takeIf { it.userId == a.id } ?: notFound("Tag")

/** The user's tag of that name (any case), created with [color] (or a palette colour) when missing. */
internal fun StandInBackend.tagNamed(a: Account, name: String, color: String?): TagRow =
    tagsOf(a).firstOrNull { it.name.equals(name.trim(), true) } ?: TagRow(newId(), a.id, now()).also {
        it.name = name.trim(); it.color = color ?: tagPalette[Math.floorMod(name.lowercase().hashCode(), tagPalette.size)]
        tags[it.id] = it
    }

internal fun StandInBackend.tagDto(t: TagRow) = TagResponse(
    id = t.id, name = t.name, color = t.color, createdAt = t.createdAt.toString(),
    expenseCount = expenses.values.count { t.id in it.tagIds }, kind = t.kind, startDate = t.startDate, endDate = t.endDate,
    icon = t.icon, budget = t.budget,
)

private fun StandInBackend.applyTag(t: TagRow, j: JsonObject, a: Account) {
    j.str("name")?.trim()?.let { n ->
        if (n.isEmpty()) bad("name must not be blank.")
        if (tagsOf(a).any { it.id != t.id && it.name.equals(n, true) }) throw ApiError(409, "A tag named \"$n\" already exists.", "TAG_EXISTS")
        t.name = n.take(60)
    }
    j.str("color")?.let { if (!Regex("#[0-9A-Fa-f]{6}([0-9A-Fa-f]{2})?").matches(it)) bad("color must be #RRGGBB."); t.color = it }
    j.str("kind")?.let { t.kind = it }
    j.str("startDate")?.let { parseWhen(it); t.startDate = it }
    j.str("endDate")?.let { parseWhen(it); t.endDate = it }
    j.str("icon")?.let { t.icon = it }
    j.dbl("budget")?.let { if (it < 0) bad("budget must not be negative."); t.budget = it }
}

/** Removing a tag from expenses changes them, so delta sync hands them out again. */
private fun StandInBackend.untagAll(tagId: String) =
    expenses.values.filter { it.tagIds.remove(tagId) }.forEach { it.updatedAt = now() }

internal fun Router.tagRoutes(b: StandInBackend) {
    get("api/tags") { c -> ok(b.tagsOf(c.me).sortedBy { it.name.lowercase() }.map(b::tagDto)) }
    post("api/tags") { c ->
        val j = c.json()
        j.need("name"); j.need("color")
        val t = TagRow(newId(), c.me.id, b.now())
        b.applyTag(t, j, c.me)
        b.tags[t.id] = t
        created(b.tagDto(t))
    }
    put("api/tags/{id}") { c ->
        val t = b.ownTag(c.me, c.param("id"))
        b.applyTag(t, c.json(), c.me)
        b.expenses.values.filter { t.id in it.tagIds }.forEach { it.updatedAt = b.now() }
        ok(b.tagDto(t))
    }
    delete("api/tags/{id}") { c ->
        val t = b.ownTag(c.me, c.param("id"))
        b.untagAll(t.id); b.tags.remove(t.id)
        noContent()
    }
    get("api/tags/{id}/expenses") { c ->
        val t = b.ownTag(c.me, c.param("id"))
        val (page, limit) = pagingArgs(c)
        val rows = b.expensesOf(c.me).filter { t.id in it.tagIds }.sortedByDescending { it.expenseDate }
        ok(TagExpensesResponse(b.tagDto(t), rows.drop((page - 1) * limit).take(limit).map(b::expenseDto), page(rows.size, page, limit)))
    }
    post("api/tags/{id}/merge") { c ->
        // The path tag is merged into the body's targetId: its expenses move over and it is deleted.
        val source = b.ownTag(c.me, c.param("id"))
        val target = b.ownTag(c.me, c.json().need("targetId"))
        if (source.id == target.id) bad("A tag can't be merged into itself.")
        b.expenses.values.filter { source.id in it.tagIds }.forEach { it.tagIds.remove(source.id); it.tagIds += target.id; it.updatedAt = b.now() }
        b.tags.remove(source.id)
        ok(MergeTagResponse("Merged \"${source.name}\" into \"${target.name}\".", b.tagDto(target)))
    }
}

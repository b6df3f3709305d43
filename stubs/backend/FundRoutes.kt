// Stand-in for the app's REST backend: future funds (FundApiService: api/funds CRUD, contribute,
// withdraw, delta sync, overview, interpret), in memory.
package backend

import com.galvivik.app.data.remote.dto.FundContributeResult
import com.galvivik.app.data.remote.dto.FundContributionResponse
import com.galvivik.app.data.remote.dto.FundOverviewResponse
import com.galvivik.app.data.remote.dto.FundResponse
import com.galvivik.app.data.remote.dto.FundSyncResponse
import com.galvivik.app.data.remote.dto.FundWithdrawResult
import com.galvivik.app.data.remote.dto.FundsResponse
import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

internal class FundRow(val id: String, val userId: String, val createdAt: Instant) {
    var name = ""
    var icon: String? = null
    var color = "#4DD9DC"
    var targetAmount = 0.0
    var startDate: LocalDate = LocalDate.EPOCH
    var dueDate: LocalDate = LocalDate.EPOCH
    var recurrenceMonths: Int? = null
    var status = "active"
    var note: String? = null
    var updatedAt: Instant = createdAt
}

internal class LedgerRow(val id: String, val fundId: String, val amount: Double, val type: String, val date: Instant, val note: String?, val createdAt: Instant)

internal fun StandInBackend.fundsOf(a: Account) = funds.values.filter { it.userId == a.id }
internal fun StandInBackend.ownFund(a: Account, id: String) = funds[id]?.takeIf { it.userId == a.id } ?: notFound("Fund")
internal fun StandInBackend.balance(f: FundRow) =
    ledger.values.filter { it.fundId == f.id }.sumOf { if (it.type == "withdrawal") -it.amount else it.amount }

internal fun fundDto(f: FundRow) = FundResponse(
    id = f.id, name = f.name, icon = f.icon, color = f.color, targetAmount = f.targetAmount, startDate = f.startDate.toString(),
    dueDate = f.dueDate.toString(), recurrenceMonths = f.recurrenceMonths, status = f.status, note = f.note, createdAt = f.createdAt.toString(),
)

internal fun ledgerDto(l: LedgerRow) = FundContributionResponse(l.id, l.fundId, l.amount, l.type, l.date.toString(), l.note, null, l.createdAt.toString())

private fun day(s: String?): LocalDate? = parseWhen(s)?.let { LocalDate.ofInstant(it, ZoneOffset.UTC) }

/** Fills a fund from CreateFundRequest / UpdateFundRequest: a due date or dueInMonths from the start (12 by default). */
private fun StandInBackend.applyFund(f: FundRow, j: JsonObject, creating: Boolean) {
    j.str("name")?.trim()?.let { if (it.isEmpty()) bad("name must not be blank."); f.name = it.take(80) }
    j.dbl("targetAmount")?.let { if (it <= 0) bad("targetAmount must be greater than zero."); f.targetAmount = it }
    j.str("color")?.let { f.color = it }
    j.str("icon")?.let { f.icon = it }
    j.str("note")?.let { f.note = it.takeIf(String::isNotBlank) }
    j.int("recurrenceMonths")?.let { if (it < 1) bad("recurrenceMonths must be at least 1."); f.recurrenceMonths = it }
    j.str("status")?.let { if (it !in setOf("active", "paused", "completed", "archived")) bad("Unknown status: $it"); f.status = it }
    val start = day(j.str("startDate"))
    if (start != null) f.startDate = start else if (creating) f.startDate = today()
    val months = j.int("dueInMonths")?.also { if (it < 1) bad("dueInMonths must be at least 1.") }
    when {
        j.str("dueDate") != null -> f.dueDate = day(j.str("dueDate"))!!
        months != null -> f.dueDate = f.startDate.plusMonths(months.toLong())
        creating -> f.dueDate = f.startDate.plusMonths((f.recurrenceMonths ?: 12).toLong())
    }
    if (!f.dueDate.isAfter(f.startDate)) bad("dueDate must be after startDate.")
    f.updatedAt = now()
}

internal fun StandInBackend.fundOverview(a: Account): FundOverviewResponse {
    val all = fundsOf(a)
    val active = all.filter { it.status == "active" }
    val today = today()
    val earmarked = active.sumOf { balance(it) }
    val expected = active.sumOf { f ->
        val span = ChronoUnit.DAYS.between(f.startDate, f.dueDate).toDouble()
        f.targetAmount * (ChronoUnit.DAYS.between(f.startDate, today) / span).coerceIn(0.0, 1.0)
    }
    val monthly = active.sumOf { f ->
        val monthsLeft = ChronoUnit.MONTHS.between(today.withDayOfMonth(1), f.dueDate.withDayOfMonth(1)).coerceAtLeast(1)
        (f.targetAmount - balance(f)).coerceAtLeast(0.0) / monthsLeft
    }
    val monthStart = today.withDayOfMonth(1).atStartOfDay().toInstant(ZoneOffset.UTC)
    val ids = all.map { it.id }.toSet()
    val setAsideThisMonth = ledger.values.filter { it.fundId in ids && !it.date.isBefore(monthStart) }
        .sumOf { if (it.type == "withdrawal") -it.amount else it.amount }
    val spentThisMonth = expensesOf(a).filter { it.transactionType == "expense" && !it.expenseDate.isBefore(monthStart) }.sumOf { it.amount }
    return FundOverviewResponse(
        totalEarmarked = earmarked, totalExpectedByNow = expected, totalTarget = active.sumOf { it.targetAmount },
        totalMonthly = monthly,
        lifetimeSaved = ledger.values.filter { it.fundId in ids && it.type != "withdrawal" }.sumOf { it.amount },
        available = (a.settings.monthlyIncome ?: 0.0) - spentThisMonth - setAsideThisMonth,
        onTrackDelta = earmarked - expected, fundCount = all.size, activeCount = active.size,
        nextDueFundId = active.filter { balance(it) < it.targetAmount }.minByOrNull { it.dueDate }?.id,
    )
}

private fun StandInBackend.record(f: FundRow, j: JsonObject, type: String): LedgerRow {
    val amount = j.dbl("amount")?.takeIf { it > 0 && it.isFinite() } ?: bad("amount must be greater than zero.")
    if (type == "withdrawal" && amount > balance(f) + 1e-9) bad("Only ${money(accounts.getValue(f.userId).settings.currencyCode, balance(f))} is set aside in \"${f.name}\".")
    val row = LedgerRow(newId(), f.id, amount, type, parseWhen(j.str("date")) ?: now(), j.str("note"), now())
    ledger[row.id] = row
    f.updatedAt = now()
    return row
}

internal fun Router.fundRoutes(b: StandInBackend) {
    get("api/funds") { c ->
        val own = b.fundsOf(c.me)
        val ids = own.map { it.id }.toSet()
        ok(FundsResponse(own.map(::fundDto), b.ledger.values.filter { it.fundId in ids }.map(::ledgerDto), b.fundOverview(c.me)))
    }
    post("api/funds") { c ->
        val j = c.json()
        j.need("name"); j.dbl("targetAmount") ?: bad("targetAmount is required.")
        val f = FundRow(newId(), c.me.id, b.now())
        b.applyFund(f, j, creating = true)
        b.funds[f.id] = f
        created(fundDto(f))
    }
    put("api/funds/{id}") { c ->
        val f = b.ownFund(c.me, c.param("id"))
        b.applyFund(f, c.json(), creating = false)
        ok(fundDto(f))
    }
    delete("api/funds/{id}") { c ->
        val f = b.ownFund(c.me, c.param("id"))
        b.funds.remove(f.id); b.ledger.values.removeIf { it.fundId == f.id }
        noContent()
    }
    post("api/funds/{id}/contribute") { c ->
        val f = b.ownFund(c.me, c.param("id"))
        val row = b.record(f, c.json(), "contribution")
        created(FundContributeResult(ledgerDto(row), fundDto(f)))
    }
    post("api/funds/{id}/withdraw") { c ->
        val f = b.ownFund(c.me, c.param("id"))
        val j = c.json()
        val row = b.record(f, j, "withdrawal")
        val expenseId = if (j.bool("logExpense") == true) ExpenseRow(newId(), c.me.id, b.now()).also { e ->
            e.title = "${f.name} (from fund)"; e.amount = row.amount; e.currency = c.me.settings.currencyCode; e.categoryId = "other"
            e.note = row.note; e.expenseDate = row.date
            b.expenses[e.id] = e
        }.id else null
        created(FundWithdrawResult(ledgerDto(row), fundDto(f), expenseId))
    }
    get("api/funds/sync") { c ->
        val since = c.q("since")?.toLongOrNull() ?: bad("since (epoch milliseconds) is required.")
        val own = b.fundsOf(c.me)
        val ids = own.map { it.id }.toSet()
        ok(FundSyncResponse(
            own.filter { it.updatedAt.toEpochMilli() > since }.map(::fundDto),
            b.ledger.values.filter { it.fundId in ids && it.createdAt.toEpochMilli() > since }.map(::ledgerDto),
            b.now().toEpochMilli(),
        ))
    }
    post("api/funds/interpret") { c ->
        val text = c.json().need("text")
        b.chargeAi(c.me, "funds")
        ok(b.interpretFund(c.me, text))
    }
}

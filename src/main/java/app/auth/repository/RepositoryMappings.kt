/*
 * Extension functions that send entity, DAO-row and server-DTO conversions through ExpenseMapper
 * or build domain objects field by field. It also converts between ISO-8601 timestamp text and
 * epoch milliseconds.
 */
package app.auth.repository

import app.billing.task.CategoryTotal2
import app.billing.task.CategoryTotalRow
import app.billing.task.ExpenseDraft
import app.billing.task.HistorySummaryRow
import app.billing.task.SpendingAmountRow
import app.billing.task.TagWithExpenseCount
import com.galvivik.app.data.local.entity.ExpenseEntity
import com.galvivik.app.data.local.entity.TagEntity
import app.parsing.toEpochMs
import app.time.toIsoInstant
import com.galvivik.app.data.remote.dto.ExpenseResponse
import com.galvivik.app.domain.model.CategoryTotal
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.HistorySummary
import com.galvivik.app.domain.model.SpendingEntry
import com.galvivik.app.domain.model.Tag

// Kotlin forms of the mappings in ExpenseMapper and of the DAO rows' domain views.

fun Expense.toEntity(): ExpenseEntity = ExpenseMapper.toEntity(this)

/** A stored expense with its joined tags. */
fun ExpenseDraft.toExpense(): Expense = ExpenseMapper.toExpense(this)

/** A server expense, marked synced; [userId] stands in for a blank owner. */
fun ExpenseResponse.toExpense(userId: String): Expense = ExpenseMapper.fromResponse(this, userId)

/** The same mapping under the name the voice confirm step uses. */
fun ExpenseResponse.toDomainExpense(userId: String): Expense = toExpense(userId)

/**
 * Positional arguments must follow HistorySummary's constructor order (entry count, outflow entry
 * count, outflow, inflow); two same-typed fields swapped would still compile.
 */
fun HistorySummaryRow.toDomain(): HistorySummary = HistorySummary(entryCount, outflowEntryCount, outflow, inflow)

/**
 * Two DAO row shapes map to the same CategoryTotal; CategoryTotal2 names its id field category.
 */
fun CategoryTotalRow.toDomain(): CategoryTotal = CategoryTotal(categoryId, total)

fun CategoryTotal2.toDomain(): CategoryTotal = CategoryTotal(category, total)

/**
 * The expense date goes first, then the amount.
 */
fun SpendingAmountRow.toDomain(): SpendingEntry = SpendingEntry(expenseDate, amount)

/**
 * Named arguments copy every TagEntity field. expenseCount and expenseTotal stay at Tag's
 * defaults, and only the TagWithExpenseCount mapping below fills them.
 */
fun TagEntity.toTag(): Tag = Tag(
    id = id, name = name, color = color, createdAt = createdAt,
    kind = kind, startDate = startDate, endDate = endDate, icon = icon, budget = budget
)

/** A tag with the number and total of its expenses. */
fun TagWithExpenseCount.toTag(): Tag = tag.toTag().copy(expenseCount = expenseCount, expenseTotal = expenseTotal)

/** Epoch milliseconds as the server's ISO-8601 text; null stays null. */
fun Long?.toIsoString(): String? = this?.toIsoInstant()

/** The server's ISO-8601 text as epoch milliseconds; null when missing or unparsable. */
fun String?.fromIsoString(): Long? = toEpochMs()

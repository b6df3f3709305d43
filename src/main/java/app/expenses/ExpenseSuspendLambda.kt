/*
 * Implements one two-argument suspend function whose body is chosen by caseIndex, so a single
 * class can act as the transform step for many flow operators. Cases 0–4 unpack one upstream value
 * or an array of two to five values, pass them to the captured suspend function and emit the
 * result. Cases 5–7 build or fetch an expense flow from a captured view model or repository and
 * forward it into the collector. Case 9 uses a PagingSource to build and return a new generation,
 * and the other high cases wrap paging values; every case except 9 emits into the first argument
 * and returns Unit.
 */
package app.expenses

import android.util.Log
import app.auth.repository.ExpenseRepositoryImpl
import mapping.FlowMapper
import app.auth.repository.StepwiseFlow
import androidx.paging.PagingSource
import app.billing.task.ExpenseQueryCallable
import app.expenses2.ExpenseListFilters
import app.expenses2.ExpenseListViewModel
import app.tags.ui.TagDetailViewModel
import h2.O0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import h2.a
import h2.b
import h2.c
import J6.d
import l1.C
import l1.Q
import l1.u

/**
 * Suspend lambdas shared by several flow pipelines; [caseIndex] selects the body and
 * [function] holds the captured value it works on.
 */
class ExpenseSuspendLambda(
    private val function: Any?,
    private val caseIndex: Int
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(first: Any?, second: Any?): Any? {
        // In every branch except 9, first is the FlowCollector; in 9 it is the previous
        // generation, or null on the first call.
        when (caseIndex) {
            0 -> {
                val collector = first as FlowCollector<Any?>
                val transform = function as suspend (Any?) -> Any?
                collector.emit(transform(second))
            }
            1 -> {
                val collector = first as FlowCollector<Any?>
                // The array must hold at least three entries; a shorter one throws
                // ArrayIndexOutOfBoundsException before anything is emitted, and extra entries are
                // ignored.
                val values = second as Array<Any?>
                val transform = function as suspend (Any?, Any?, Any?) -> Any?
                collector.emit(transform(values[0], values[1], values[2]))
            }
            2 -> {
                val collector = first as FlowCollector<Any?>
                val values = second as Array<Any?>
                val transform = function as suspend (Any?, Any?, Any?, Any?) -> Any?
                collector.emit(transform(values[0], values[1], values[2], values[3]))
            }
            3 -> {
                val collector = first as FlowCollector<Any?>
                val values = second as Array<Any?>
                val transform = function as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?
                collector.emit(transform(values[0], values[1], values[2], values[3], values[4]))
            }
            4 -> {
                val collector = first as FlowCollector<Any?>
                val values = second as Array<Any?>
                // Only the first two entries are passed on, so a longer array is accepted and its
                // tail dropped.
                val transform = function as suspend (Any?, Any?) -> Any?
                collector.emit(transform(values[0], values[1]))
            }
            5 -> {
                val collector = first as FlowCollector<Any?>
                val filters = second as ExpenseListFilters
                val vm = function as ExpenseListViewModel
                val dao = (vm.expenseRepository as ExpenseRepositoryImpl).expenseDao
                val tagId = filters.tagId
                // The 11 matches the placeholder count in the SQL below. Slots are userId 1,
                // categoryId 2–3, tagId 4–5, transactionType 6–7, from 8–9 and to 10–11.
                val query = l1.g_2.b(
                    """
        SELECT * FROM expenses
        WHERE userId = ?
          AND syncStatus != 'PENDING_DELETE'
          AND (? IS NULL OR categoryId = ?)
          AND (? IS NULL OR id IN (SELECT expenseId FROM expense_tags WHERE tagId = ?))
          AND (? IS NULL OR transactionType = ?)
          AND (? IS NULL OR expenseDate >= ?)
          AND (? IS NULL OR expenseDate <= ?)
        ORDER BY expenseDate DESC
        """, 11
                )
                val userId = vm.userId
                query.Q(userId, 1)
                // Each filter fills both of its slots with the same value, so the "? IS NULL" test
                // and the comparison agree, and a null filter makes its clause true for every row.
                // The binding order differs from the slot order, which is harmless because each
                // call names its index.
                if (tagId == null) query.u(4) else query.Q(tagId, 4)
                if (tagId == null) query.u(5) else query.Q(tagId, 5)
                val categoryId = filters.categoryId
                if (categoryId == null) query.u(2) else query.Q(categoryId, 2)
                if (categoryId == null) query.u(3) else query.Q(categoryId, 3)
                val txnType = filters.transactionType
                if (txnType == null) query.u(6) else query.Q(txnType, 6)
                if (txnType == null) query.u(7) else query.Q(txnType, 7)
                val dateFrom = filters.from
                if (dateFrom == null) query.u(8) else query.C(dateFrom, 8)
                if (dateFrom == null) query.u(9) else query.C(dateFrom, 9)
                val dateTo = filters.to
                if (dateTo == null) query.u(10) else query.C(dateTo, 10)
                if (dateTo == null) query.u(11) else query.C(dateTo, 11)
                // The table list includes expense_tags because the tag subquery reads it, not only
                // expenses.
                val flow: Flow<Any?> = j6.d_2.c(
                    dao.db,
                    true,
                    arrayOf("expense_tags", "tags", "expenses"),
                    ExpenseQueryCallable(dao, query, 0)
                )
                if (collector is M6.C0_2) throw collector.v
                // Rows are forwarded through FlowMapper mode 10 instead of being emitted directly.
                flow.collect(FlowMapper(collector, 10))
            }
            6 -> {
                val collector = first as FlowCollector<Any?>
                val query = second as String
                // When this check on the string passes, no query is built and the fixed flow is
                // emitted instead.
                val flow: Flow<Any?> = if (H6.k_2.K0(query)) {
                    J2.h_2(2, m6.s_2.v)
                } else {
                    val dao = (function as ExpenseRepositoryImpl).expenseDao
                    // expenseDate is divided by 1000 because 'unixepoch' expects seconds. Grouping
                    // uses the local-time 'YYYY-MM' key, and because that key sorts lexically,
                    // DESC puts the newest month first.
                    val query2 = l1.g_2.b(
                        """
        SELECT
          strftime('%Y-%m', expenseDate / 1000, 'unixepoch', 'localtime') AS monthKey,
          COALESCE(SUM(CASE WHEN transactionType = 'income' THEN amount ELSE 0 END), 0) AS inflow,
          COALESCE(SUM(CASE WHEN transactionType = 'expense' THEN amount ELSE 0 END), 0) AS outflow,
          COALESCE(SUM(CASE WHEN transactionType = 'income' THEN 1 ELSE 0 END), 0) AS incomeEntries,
          COALESCE(SUM(CASE WHEN transactionType = 'expense' THEN 1 ELSE 0 END), 0) AS expenseEntries
        FROM expenses
        WHERE userId = ?
          AND syncStatus != 'PENDING_DELETE'
        GROUP BY monthKey
        ORDER BY monthKey DESC
        """, 1
                    )
                    // The incoming string fills the single userId slot; it is not used as search
                    // text here.
                    query2.Q(query, 1)
                    val roomFlow = j6.d_2.c(
                        dao.db,
                        false,
                        arrayOf("expenses"),
                        ExpenseQueryCallable(dao, query2, 6)
                    )
                    StepwiseFlow(roomFlow, 4)
                }
                collector.emitAll(flow)
            }
            7 -> {
                val collector = first as FlowCollector<Any?>
                val query = second as String
                val vm = function as TagDetailViewModel
                // Unlike case 6, the string is passed as searchQuery while the user comes from the
                // view model.
                val flow = vm.expenseRepository.observeExpenses(vm.userId, searchQuery = query)
                collector.emitAll(flow)
            }
            8 -> {
                val collector = first as FlowCollector<Any?>
                val pagingData = second as h2.x0_2
                collector.emit(h2.H_2(function as b2.a_2, pagingData))
            }
            9 -> {
                // Starts a new paging generation, reusing the previous paging state when it still has pages or an anchor
                val previous = first as h2.N?
                val pageFetcher = function as h2.T_2
                // The previous generation's value is passed on when one exists; on the first
                // generation the call receives null.
                val pagingSource = h2.T_2.a(pageFetcher, previous?.a?.b) as PagingSource<*, *>
                var state: O0_2? = previous?.a?.e()
                // Each fallback runs only when a previous generation exists. The second check can
                // override the first: if the first state has an empty list and the earlier one has
                // an empty list but a non-null anchor, the first check keeps the state and the
                // second replaces it.
                if (state?.a.isNullOrEmpty() && previous != null) {
                    val previousState = previous.b
                    if (previousState != null && !previousState.a.isNullOrEmpty()) {
                        state = previousState
                    }
                }
                if (state?.b == null) {
                    if (previous != null && previous.b?.b != null) {
                        state = previous.b
                    }
                }
                val refreshKey: Any?
                if (state == null) {
                    // Without any state, the fetcher's own key starts the load.
                    refreshKey = pageFetcher.b
                } else {
                    val anchorPosition = state.b
                    refreshKey = if (anchorPosition != null) {
                        // The key is centred behind the anchor and clamped at zero. With anchor 50
                        // and state.c.c of 20 it is 50 − 10 = 40, and with anchor 3 it is max(0,
                        // −7) = 0. A state without an anchor gives a null key.
                        Math.max(0, anchorPosition - state.c.c / 2)
                    } else {
                        null
                    }
                    // The message is built only when the "Paging" tag is loggable at DEBUG.
                    if (Log.isLoggable("Paging", Log.DEBUG)) {
                        val message = "Refresh key $refreshKey returned from PagingSource $pagingSource"
                        Log.d("Paging", message, null)
                    }
                }
                // Both calls on the previous generation run before the new snapshot is built, and
                // they are skipped on the first generation.
                previous?.a?.j?.d(null)
                previous?.c?.d(null)
                val snapshot = h2.n0_2(
                    refreshKey,
                    pagingSource,
                    pageFetcher.c,
                    pageFetcher.e.w as StepwiseFlow,
                    state,
                    T5.V_2(0, pageFetcher, h2.T_2::class.java, "refresh", "refresh()V", 0, 22)
                )
                // This is the only branch that returns a value other than Unit; the state it
                // stores becomes previous.b for the next call.
                return h2.N(snapshot, state, J6.D_2.c())
            }
            else -> {
                // Every caseIndex outside 0–9, including negatives, lands here.
                val collector = first as FlowCollector<Any?>
                val generation = second as h2.N
                val pageEvents = M6.x_2(
                    generation.a.k_3,
                    h2.P(2, null),
                    3
                )
                val pagingData = h2.x0_2(
                    pageEvents,
                    b4.B_2(16),
                    Y.g_2().also { receiver -> receiver.v = generation.a },
                    h2.w0_2.v
                )
                // One wrapped value is emitted for each generation received.
                collector.emit(pagingData)
            }
        }
        return Unit
    }
}

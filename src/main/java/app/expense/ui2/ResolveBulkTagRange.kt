/*
 * Asks the AI service to resolve a range between two expense ids and merges the result into the
 * selection map held in the UI state. A thrown call, a non-success response or a null body each
 * clear the working flag, post a message and return early. On success, previewed items keep their
 * amount and parsed date, and bare ids get zero values.
 */
package app.expense.ui2

import com.galvivik.app.data.remote.dto.BulkTagResolveRequest
import kotlinx.coroutines.flow.update
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

suspend fun resolveBulkTagRange(
    viewModel: ExpenseOverviewViewModel,
    tagValue: String,
    tagCount: String,
) {
    val res = try {
        viewModel.aiApiService.resolveBulkTag(
            BulkTagResolveRequest(fromExpenseId = tagValue, toExpenseId = tagCount),
        )
    } catch (e: Throwable) {
        viewModel.mutableUiState.update { it.copy(working = false) }
        viewModel.mutableRefreshRequests.tryEmit("Couldn't fill the range. Check your connection.")
        return
    }
    val body = res.body()
    if (!res.isSuccessful || body == null) {
        viewModel.mutableUiState.update { it.copy(working = false) }
        viewModel.mutableRefreshRequests.tryEmit("Couldn't fill the range. Try again.")
        return
    }
    viewModel.mutableUiState.update { state ->
        val next = state.items.toMutableMap()
        // A preview entry replaces any item already selected under the same id.
        body.preview.forEach { dto ->
            // First pattern that parses wins; unparseable or blank dates become 0.
            val ts = dto.expenseDate
                ?.takeIf { !it.isBlank() }
                ?.let { d ->
                    listOf(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        "yyyy-MM-dd",
                    ).firstNotNullOfOrNull { p ->
                        try {
                            // The quoted 'Z' is a literal, so this UTC zone is what makes the
                            // timestamps UTC.
                            SimpleDateFormat(p, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                                .parse(d)?.time
                        } catch (e: Throwable) {
                            null
                        }
                    }
                } ?: 0L
            next[dto.id] = SortableItem(dto.id, dto.amount, ts)
        }
        // Ids that only appear in expenseIds are added with amount 0.0 and time 0, and they never
        // replace preview entries.
        body.expenseIds.forEach { id -> if (next[id] == null) next[id] = SortableItem(id, 0.0, 0L) }
        state.copy(items = next, working = false)
    }
    // The count is read after the update, so it includes items that were selected earlier.
    viewModel.mutableRefreshRequests.tryEmit("Selected ${viewModel.mutableUiState.value.items.size} transactions in range.")
}

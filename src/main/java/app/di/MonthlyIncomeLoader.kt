package app.di

import com.galvivik.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Runs as a suspend block on the given scope; the scope is not used inside.
 */
class MonthlyIncomeLoader(
    val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure is swallowed and the result is not used.
        runCatching { activity.monthlyIncomeManager.addRecurringIncome() }
    }

    /** Books this month's recurring income if it is due (MainActivity.onResume). */
    suspend fun load() = coroutineScope { invoke(this) }
}

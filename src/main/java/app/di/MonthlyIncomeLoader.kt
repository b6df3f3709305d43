package app.di

import com.galvivik.app.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Runs as a suspend block on the given scope; the scope is not used inside.
 */
class MonthlyIncomeLoader(
    val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure is swallowed and the result is not used.
        runCatching { activity.monthlyIncomeManager.refresh() }
    }
}

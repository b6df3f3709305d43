/*
 * A suspend predicate that is true once the WorkInfo it receives has reached a finished state.
 */
package app.dashboard

import androidx.work.WorkInfo

/** WorkInfoWaiter's predicate (case 2): the sync work has reached a finished state. */
class BalanceUpdateCollector(private val caseIndex: Int, private val captured: Any?) : suspend (Any?) -> Boolean {
    /**
     * An argument that is not a WorkInfo throws ClassCastException.
     */
    override suspend fun invoke(value: Any?): Boolean = (value as WorkInfo).state.isFinished
}

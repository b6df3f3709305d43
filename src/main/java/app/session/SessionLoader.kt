package app.session

import android.util.Log
import com.google.android.gms.internal.measurement.J1
import kotlinx.coroutines.flow.FlowCollector
import paging.GenerationInfo
import preferences.MutablePreferences

/**
 * Suspending two-argument handler; [kind] selects which behaviour runs.
 */
@Suppress("UNCHECKED_CAST")
class SessionLoader private constructor(
    private val kind: Int,
    private val holder: J1?,
    private val block: (suspend (Any?) -> Any?)?,
) : suspend (Any?, Any?) -> Any? {

    constructor(kind: Int) : this(kind, null, null)

    constructor(holder: J1, block: suspend (Any?) -> Any?) : this(1, holder, block)

    override suspend fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                // Emits the first combined state that differs from the default, or the default itself.
                val collector = first as FlowCollector<SessionState>
                val states = second as Array<SessionState?>
                val defaultState = SessionStateDefaults.DEFAULT
                var selected: SessionState? = null
                for (state in states) {
                    // Comparison uses equality, so entries equal to the default are skipped. An
                    // empty or all-default array emits the default.
                    if (state != defaultState) {
                        selected = state
                        break
                    }
                }
                collector.emit(selected ?: defaultState)
                return Unit
            }
            1 -> {
                // Both arguments are ignored; the block runs on the holder's value.
                block!!.invoke(holder!!.v)
                return Unit
            }
            2 -> {
                // Cancels the previous generation's job and hands over to the next one.
                val previous = first as GenerationInfo
                val next = second as GenerationInfo
                // Only the previous generation's job is cancelled. The next generation is returned
                // as is.
                previous.snapshot.job.cancel(null)
                return next
            }
            else -> {
                // The second argument is treated as the read failure. A fresh preferences object
                // is emitted instead, so the flow does not fail.
                val collector = first as FlowCollector<Any?>
                Log.e("FirebaseSessionsRepo", "Error reading stored session data.", second as Throwable)
                collector.emit(MutablePreferences(true))
                return Unit
            }
        }
    }
}

@file:JvmName("SessionSignals")

package app.zendavel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Each signal on the session channel reads as "expired" (true). */
fun expiredSignals(signals: Flow<*>): Flow<Boolean> = signals.map { true }

package com.galvivik.app.worker

import android.os.SystemClock
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import androidx.concurrent.futures.await
import com.galvivik.app.domain.model.Plan
import app.zendavel.PrefsRepository
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class SyncScheduler
    @Inject
    constructor(
        private val workManager: WorkManager,
        private val userPreferences: PrefsRepository,
    ) {
        private val mutex = Mutex()
        private var lastRequestId: UUID? = null
        // Holds elapsedRealtime, which is monotonic, so wall-clock changes can't stretch or shrink
        // the coalescing window.
        private var lastRequestedAtMillis: Long = 0L

        /**
         * Awaits the work info for [id] and reports whether that work has not
         * finished yet. A failed lookup counts as not pending.
         */
        private suspend fun isPending(id: UUID): Boolean =
            runCatching {
                val info = workManager.getWorkInfoById(id).await()
                // A null info gives null, not false, so unknown work counts as not pending.
                info?.state?.isFinished == false
            }.getOrDefault(false)

        /**
         * Enqueues a one-shot sync, replacing any existing one. Calls within a
         * 2-second window return the previous [UUID] while that work is still
         * pending. The mutex serialises the read-check-write so two
         * simultaneous calls can't both slip through the check.
         */
        suspend fun syncNow(): UUID =
            mutex.withLock {
                val now = SystemClock.elapsedRealtime()
                lastRequestId?.let { id ->
                    if (now - lastRequestedAtMillis < COALESCE_WINDOW_MILLIS && isPending(id)) {
                        // Returns from syncNow itself, and withLock still releases the mutex on
                        // this early exit.
                        return id
                    }
                }

                // The plan is read again on each fresh enqueue, so a plan change applies to the
                // next sync that isn't coalesced.
                val isPlus = Plan.fromValue(userPreferences.planFlow.first()).isPlus
                val request = SyncWorker.buildOneTimeRequest(expedited = isPlus)
                // REPLACE cancels any unfinished one-shot sync under the same name, so only the
                // newest request survives.
                workManager
                    .beginUniqueWork(
                        SyncWorker.ONE_TIME_WORK_NAME,
                        ExistingWorkPolicy.REPLACE,
                        request,
                    )
                    .enqueue()
                lastRequestId = request.id
                // The window is measured from the last real enqueue, not from calls that were
                // coalesced.
                lastRequestedAtMillis = now
                request.id
            }

        private companion object {
            const val COALESCE_WINDOW_MILLIS = 2_000L
        }
    }

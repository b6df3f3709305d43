/*
 * Runs the tag, expense and fund repositories' sync calls as one WorkManager job, with builders
 * for a network-bound one-shot request and a 15-minute periodic request. SyncScheduler enqueues
 * the one-shot form under ONE_TIME_WORK_NAME, replacing any queued copy, and asks for expedited
 * execution on Plus plans. Each run goes through the three syncs in a fixed order and treats the
 * first failing one as the failure of the whole run.
 */
package com.galvivik.app.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import reporting.recordException
import app.auth.repository.ExpenseRepository
import app.auth.repository.FundRepository
import app.auth.repository.TagRepository
import java.util.concurrent.TimeUnit
import E2.d

@HiltWorker
class SyncWorker
    @AssistedInject
    constructor(
        @Assisted context: Context,
        @Assisted workerParams: WorkerParameters,
        private val expenseRepository: ExpenseRepository,
        private val tagRepository: TagRepository,
        private val fundRepository: FundRepository,
    ) : CoroutineWorker(context, workerParams) {
        override suspend fun doWork(): Result {
            return try {
                // getOrThrow turns a failed Result into an exception, so a failing step skips the
                // later ones. The next attempt starts again from tags, so a sync call can run more
                // than once for the same data.
                tagRepository.syncTags().getOrThrow()
                expenseRepository.syncPendingChanges().getOrThrow()
                fundRepository.syncPending().getOrThrow()
                Result.success()
            } catch (exception: Exception) {
                // runAttemptCount starts at 0, so up to six runs happen before giving up, and only
                // the final failure is reported with the background_sync stage tag.
                if (runAttemptCount < 5) {
                    Result.retry()
                } else {
                    recordException(exception, "stage" to "background_sync")
                    Result.failure()
                }
            }
        }

        companion object {
            const val WORK_NAME = "raas_sync"
            const val ONE_TIME_WORK_NAME = "raas_sync_once"

            /**
             * Builds a one-shot request. When [expedited] is true, sets
             * [setExpedited] with [OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST]
             * so the job still runs as regular work once the expedited quota
             * is used up.
             */
            fun buildOneTimeRequest(expedited: Boolean = false): OneTimeWorkRequest =
                OneTimeWorkRequestBuilder<SyncWorker>()
                    .setConstraints(
                        Constraints(
                            requiredNetworkType = NetworkType.CONNECTED,
                        ),
                    ).apply {
                        if (expedited) {
                            setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        }
                    }
                    .build()

            fun buildPeriodicRequest(wifiOnly: Boolean): PeriodicWorkRequest {
                val networkType =
                    if (wifiOnly) {
                        // UNMETERED accepts any unmetered network, not only Wi-Fi.
                        NetworkType.UNMETERED
                    } else {
                        NetworkType.CONNECTED
                    }
                // 15 minutes is the smallest repeat interval WorkManager allows for periodic work.
                return PeriodicWorkRequestBuilder<SyncWorker>(
                    15,
                    TimeUnit.MINUTES,
                ).setConstraints(
                    Constraints(requiredNetworkType = networkType),
                ).d(TimeUnit.MINUTES)
                    .build()
            }
        }
    }

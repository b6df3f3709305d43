/*
 * Runs a daily background job that asks the injected RecurringIncomeWorker to add recurring
 * income. When that call returns a BookedAmount, the job shows a notification with its amount.
 * Failures are retried a bounded number of times, and buildPeriodicRequest supplies the once-a-day
 * request used to schedule it.
 */
package com.galvivik.app.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.zendavel.BookedAmount
import app.zendavel.RecurringIncomeWorker
import app.ui.money.MoneyScreens
import java.util.concurrent.TimeUnit
import E2.d

@HiltWorker
class MonthlyIncomeWorker
    @AssistedInject
    constructor(
        @Assisted context: Context,
        @Assisted params: WorkerParameters,
        private val monthlyIncomeManager: RecurringIncomeWorker,
    ) : CoroutineWorker(context, params) {
        override suspend fun doWork(): Result {
            return try {
                val result = monthlyIncomeManager.addRecurringIncome()
                // Any other result type still ends in success, just without a notification.
                if (result is BookedAmount) {
                    // When an entry is booked, surface it to the user.
                    MoneyScreens.notifyIncomeBooked(applicationContext, result.amount)
                }
                Result.success()
            } catch (e: Exception) {
                // runAttemptCount is 0 on the first run, so failed runs 0, 1 and 2 retry and a
                // failed fourth run ends as failure: at most four runs per scheduled execution.
                if (runAttemptCount < 3) Result.retry() else Result.failure()
            }
        }

        companion object {
            const val WORK_NAME = "raas_monthly_income"

            fun buildPeriodicRequest(): PeriodicWorkRequest {
                // No constraints are set, so Constraints.NONE applies.
                return PeriodicWorkRequestBuilder<MonthlyIncomeWorker>(
                    1,
                    TimeUnit.DAYS,
                ).d(TimeUnit.HOURS)
                    .build()
            }
        }
    }

/*
 * Sets up app-wide state once per process. After the base setup it resolves the currency and sets
 * the Money symbol. It then creates the notification channel on API 26 and newer and enqueues two
 * periodic workers. WorkManager builds those workers through the injected HiltWorkerFactory that
 * workManagerConfiguration supplies.
 */
package com.galvivik.app

import android.app.NotificationManager
import android.os.Build
import com.galvivik.app.domain.model.AppCurrency
import com.galvivik.app.worker.MonthlyIncomeWorker
import com.galvivik.app.worker.SyncWorker
import app.zendavel.CurrencyDetector
import app.zendavel.Money
import app.zendavel.UserPreferences
import app.di.BaseApplication
import F2.u_2
import F2.a
import I0.K_2
import javax.inject.Inject
import K4.d_2
import K4.c
import androidx.work.Configuration
import kotlinx.coroutines.runBlocking
import notification.NotificationChannels
import androidx.hilt.work.HiltWorkerFactory

class RaasApp : BaseApplication(), Configuration.Provider {

    @Inject
    lateinit var dependencies: HiltWorkerFactory

    @Inject
    lateinit var userPreferences: UserPreferences

    /** WorkManager builds the app's workers through the Hilt worker factory that BaseApplication injects. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(dependencies).build()

    override fun onCreate() {
        super.onCreate()
        try {
            // Failures here are swallowed so the rest of startup still runs.
            d_2.a().c()
        } catch (t: Throwable) {
            // Ignored on failure.
        }

        // Resolve the currency code and seed the Money symbol.
        val code = CurrencyDetector.detect(this).appCurrency.code
        // runBlocking holds the main thread until the stored preference is resolved against the
        // detected code, so the Money symbol is set before any activity starts.
        val resolvedCode = runBlocking {
            userPreferences.resolveCurrencyCode(code)
        }
        Money.setSymbol(AppCurrency.fromCode(resolvedCode).symbol)

        // Notification channels exist only from Android 8.0, so older devices skip this block; a
        // null manager also skips channel creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.init()
            val channel = NotificationChannels.createChannel()
            NotificationChannels.configureChannel(channel)
            val nm = K_2.k(
                this
            ) as NotificationManager?
            nm?.createNotificationChannel(channel)
        }

        // Schedule periodic expense sync.
        val workManager = u_2.e(
            this
        )
        // Each periodic request is passed under its own fixed name string, so the sync schedule
        // and the monthly-income schedule stay separate.
        workManager.a(
            "raas_sync",
            2,
            SyncWorker.buildPeriodicRequest(true)
        )

        // Schedule the monthly-income worker.
        workManager.a(
            "raas_monthly_income",
            2,
            MonthlyIncomeWorker.buildPeriodicRequest()
        )
    }
}

/*
 * Starts the real application class under Robolectric with a US English locale and checks what its
 * onCreate set up. The checks cover the injected fields, the currency seeded into Money, the
 * income notification channel and two unique periodic works.
 */
package com.galvivik.app

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.zendavel.Money
import com.galvivik.app.domain.model.AppCurrency
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = RaasApp::class, qualifiers = "en-rUS")
class RaasAppStartTest {

    @Test
    fun onCreateInjectsSeedsCurrencyCreatesChannelAndEnqueuesBothWorks() {
        // Robolectric has already created the application and run its onCreate before the test
        // body runs, so these checks read the results.
        val app = ApplicationProvider.getApplicationContext<RaasApp>()

        // Injection: BaseApplication set both fields from the component.
        assertNotNull(app.userPreferences)
        assertNotNull(app.dependencies)
        // The device currency (US locale) was resolved and seeded into Money.
        assertEquals(AppCurrency.USD.symbol, Money.symbol)
        // The notification channel exists.
        val nm = app.getSystemService(NotificationManager::class.java)!!
        // getNotificationChannel returns null when no channel with that id was created.
        assertNotNull(nm.getNotificationChannel(notification.NotificationChannels.INCOME_CHANNEL_ID))
        // Both unique periodic works were enqueued through the app's own WorkManager configuration.
        val workManager = WorkManager.getInstance(app)
        // get() blocks on the future; a non-empty list means work was enqueued under that unique
        // name.
        assertTrue(workManager.getWorkInfosForUniqueWork("raas_sync").get().isNotEmpty())
        assertTrue(workManager.getWorkInfosForUniqueWork("raas_monthly_income").get().isNotEmpty())
    }
}

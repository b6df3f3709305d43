/*
 * Switches Robolectric's locale qualifiers and calls CurrencyDetector.detect on a plain
 * Application, so only the detector runs and the app's own start-up does not.
 */
package app.zendavel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.galvivik.app.domain.model.AppCurrency
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Start-up job: the device locale picks the app currency, an unknown one falls back to USD. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrencyDetectorTest {
    @Test
    fun deviceLocaleChoosesCurrencyAndUnknownFallsBackToUsd() {
        RuntimeEnvironment.setQualifiers("ja-rJP")
        val japan = CurrencyDetector.detect(ApplicationProvider.getApplicationContext())
        assertEquals("JP", japan.country)
        assertEquals(AppCurrency.JPY, japan.appCurrency)

        // Iceland's code ISK is still reported, but it is treated as unknown and the app currency
        // falls back to USD.
        RuntimeEnvironment.setQualifiers("is-rIS")
        val iceland = CurrencyDetector.detect(ApplicationProvider.getApplicationContext())
        assertEquals("ISK", iceland.currencyCode)
        assertEquals(AppCurrency.USD, iceland.appCurrency)
    }
}

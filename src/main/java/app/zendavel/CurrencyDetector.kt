/*
 * Reads the first configured locale, falling back to the JVM default, and takes its country and
 * its locale currency code. That code is mapped to an AppCurrency, defaulting to USD, whose code
 * also fills currencyCode when none was found.
 */
package app.zendavel

import android.content.Context
import android.os.Build
import com.galvivik.app.domain.model.AppCurrency
import java.util.Currency
import java.util.Locale

object CurrencyDetector {
    fun detect(context: Context): DetectedCurrency {
        val configuration = context.resources.configuration
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales.get(0)
        } else {
            @Suppress("DEPRECATION")
            configuration.locale
        } ?: Locale.getDefault()
        val country = locale.country.takeIf { it.isNotBlank() }?.uppercase(Locale.ROOT)
        // Currency.getInstance throws for unsupported locales, which runCatching turns into null.
        val deviceCurrencyCode = runCatching { Currency.getInstance(locale).currencyCode }.getOrNull()
        val appCurrency = AppCurrency.fromCodeOrNull(deviceCurrencyCode) ?: AppCurrency.USD
        return DetectedCurrency(
            country = country,
            currencyCode = deviceCurrencyCode ?: appCurrency.code,
            appCurrency = appCurrency
        )
    }
}

/*
 * Bundles the locale country, or null when blank, with the raw currency code and AppCurrency.
 */
package app.zendavel

import com.galvivik.app.domain.model.AppCurrency

data class DetectedCurrency(
    val country: String?,
    val currencyCode: String,
    val appCurrency: AppCurrency
) {
    override fun toString(): String =
        "Detected(country=$country, currencyCode=$currencyCode, appCurrency=$appCurrency)"
}

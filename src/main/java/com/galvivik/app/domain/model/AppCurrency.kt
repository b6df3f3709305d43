/*
 * Defines the fixed set of currencies the app offers, each with an upper-case code, a display
 * symbol and a readable name. The companion turns a stored or typed code back into an entry.
 * fromCodeOrNull does the matching and fromCode adds the fallback to DEFAULT, so callers choose
 * whether an unknown code is an error or falls back silently.
 */
package com.galvivik.app.domain.model

enum class AppCurrency(
    val code: String,
    val symbol: String,
    val label: String,
) {
    /**
     * Symbols are not unique: PKR, LKR and NPR all use "Rs", and SEK, NOK and DKK all use "kr".
     * Only code identifies an entry.
     */
    PKR("PKR", "Rs", "Pakistani Rupee"),
    USD("USD", "$", "US Dollar"),
    EUR("EUR", "€", "Euro"),
    GBP("GBP", "£", "British Pound"),
    INR("INR", "₹", "Indian Rupee"),
    AED("AED", "AED", "UAE Dirham"),
    SAR("SAR", "SAR", "Saudi Riyal"),
    JPY("JPY", "¥", "Japanese Yen"),
    CNY("CNY", "CN¥", "Chinese Yuan"),
    CAD("CAD", "CA$", "Canadian Dollar"),
    AUD("AUD", "A$", "Australian Dollar"),
    NZD("NZD", "NZ$", "New Zealand Dollar"),
    CHF("CHF", "CHF", "Swiss Franc"),
    HKD("HKD", "HK$", "Hong Kong Dollar"),
    SGD("SGD", "S$", "Singapore Dollar"),
    ZAR("ZAR", "R", "South African Rand"),
    BRL("BRL", "R$", "Brazilian Real"),
    MXN("MXN", "MX$", "Mexican Peso"),
    RUB("RUB", "₽", "Russian Ruble"),
    TRY("TRY", "₺", "Turkish Lira"),
    KRW("KRW", "₩", "South Korean Won"),
    IDR("IDR", "Rp", "Indonesian Rupiah"),
    MYR("MYR", "RM", "Malaysian Ringgit"),
    THB("THB", "฿", "Thai Baht"),
    PHP("PHP", "₱", "Philippine Peso"),
    VND("VND", "₫", "Vietnamese Dong"),
    BDT("BDT", "৳", "Bangladeshi Taka"),
    LKR("LKR", "Rs", "Sri Lankan Rupee"),
    NPR("NPR", "Rs", "Nepalese Rupee"),
    NGN("NGN", "₦", "Nigerian Naira"),
    EGP("EGP", "E£", "Egyptian Pound"),
    KES("KES", "KSh", "Kenyan Shilling"),
    GHS("GHS", "₵", "Ghanaian Cedi"),
    QAR("QAR", "QAR", "Qatari Riyal"),
    KWD("KWD", "KD", "Kuwaiti Dinar"),
    BHD("BHD", "BD", "Bahraini Dinar"),
    OMR("OMR", "OMR", "Omani Rial"),
    JOD("JOD", "JD", "Jordanian Dinar"),
    PLN("PLN", "zł", "Polish Zloty"),
    SEK("SEK", "kr", "Swedish Krona"),
    NOK("NOK", "kr", "Norwegian Krone"),
    DKK("DKK", "kr", "Danish Krone"),
    CZK("CZK", "Kč", "Czech Koruna"),
    HUF("HUF", "Ft", "Hungarian Forint"),
    ILS("ILS", "₪", "Israeli Shekel"),
    UAH("UAH", "₴", "Ukrainian Hryvnia"),
    ;

    companion object {
        /**
         * The fallback fromCode returns for null, blank or unrecognised codes.
         */
        val DEFAULT: AppCurrency = PKR

        /**
         * For example, "usd" gives USD, while "XYZ" or null gives PKR.
         */
        fun fromCode(code: String?): AppCurrency =
            fromCodeOrNull(code) ?: DEFAULT

        /**
         * Matching ignores case and returns the first entry in declaration order. A null code
         * never equals any code, so it yields null.
         */
        fun fromCodeOrNull(code: String?): AppCurrency? =
            entries.firstOrNull { it.code.equals(code, ignoreCase = true) }
    }
}

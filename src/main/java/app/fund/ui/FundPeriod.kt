package app.fund.ui

/** The unit of a fund's "Needed in" time: the form counts [months] months per step. */
enum class FundPeriod(val label: String, val months: Int) {
    MONTHS("Months", 1),
    YEARS("Years", 12),
}

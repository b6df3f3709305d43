package app.fund.ui

/**
 * The unit of a fund's "Needed in" time: the form counts [months] months per step, up to
 * [maxIndex] steps (the bound can't be told: ten years either way).
 */
enum class FundPeriod(val label: String, val months: Int, val maxIndex: Int) {
    MONTHS("Months", 1, 120),
    YEARS("Years", 12, 10),
}

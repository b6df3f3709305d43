package app.ui.common

import app.fund.ui.FundPeriod

/** "3 months", "1 year": the interval in words. */
fun formatRestart(period: FundPeriod, interval: Int): String {
    val unit = if (period == FundPeriod.YEARS) "year" else "month"
    return "$interval $unit" + if (interval == 1) "" else "s"
}

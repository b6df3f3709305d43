package app.format

import app.zendavel.Money

/** The amount in the user's currency (Money.formatCurrency). */
fun Double.formatCurrency(): String = Money.formatCurrency(this)

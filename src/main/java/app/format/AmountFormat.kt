package app.format

import app.zendavel.Money

/** An amount as the cards show it: the currency symbol and the grouped number ("Rs 1,234.5"). */
fun formatAmount(amount: Double): String = Money.formatCurrency(amount)

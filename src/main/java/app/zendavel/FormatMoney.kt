package app.zendavel

/** The amount with the currency symbol, as on the save button: 1234.5 -> "Rs 1,234.5". */
fun formatMoney(amount: Double): String = Money.formatCurrency(amount)

package app.expense.ui

/** Where a row sits in its day's group: alone, opening, inside or closing it (its card's corners follow). */
enum class ExpenseState { Single, First, Middle, Last }

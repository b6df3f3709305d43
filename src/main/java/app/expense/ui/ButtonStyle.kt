package app.expense.ui

/** How an app button is drawn (OUTLINE for the quieter of two actions): the variants of buttons.AppButton. */
typealias ButtonStyle = buttons.ButtonVariant

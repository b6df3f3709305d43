package app.expense.ui

/** How UiHelpers.showTextButton draws: OUTLINE for a second choice beside the filled one. */
enum class ButtonStyle { OUTLINE }

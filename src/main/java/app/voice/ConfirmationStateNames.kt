package app.voice

// The confirmation screen reads the draft under these names.

/** The status line under the saving spinner. */
val AddExpenseUiState.savingMessage: String? get() = statusMessage

/** "expense" or "income". */
val AddExpenseUiState.transactionType: String get() = editTransactionType

/** The draft's category id. */
val AddExpenseUiState.editCategory: String get() = editCategoryId

package app.expense.ui

import com.galvivik.app.domain.model.CategoryTotal

/** One category's total, under the name the history summary's totals list takes it by. */
typealias CategoryBreakdownCall = CategoryTotal

package app.expense.ui

import app.theme.AppColors

/** The theme's accent (its primary colour) as the packed colour long that this package's composer-form code reads. */
internal val AppColors.accent: Long get() = primary

package app.expense.ui

import androidx.compose.runtime.Composable
import app.theme.AppColors

/**
 * The inside of ContentLambda's animated card (case 1): the offline notice with its retry action, which
 * MainScreenContent draws for the same (colours, retry) pair.
 */
@Suppress("FunctionName")
fun AnimatedCardContent(colors: AppColors, onRetry: () -> Any?): @Composable () -> Unit = MainScreenContent(colors) { onRetry() }

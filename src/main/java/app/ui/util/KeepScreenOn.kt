/*
 * Exposes KeepScreenOnEffect under a shorter name, passing enabled through unchanged.
 */
package app.ui.util

import androidx.compose.runtime.Composable
import app.expense.ui.KeepScreenOnEffect

/** Keeps the screen on while [enabled] and this is composed: the first commit's KeepScreenOnEffect. */
@Composable
fun KeepScreenOn(enabled: Boolean) {
    KeepScreenOnEffect(enabled)
}
